/*
 * Empty package-private root of the primitive-array helper hierarchy.
 */
package app.arrays;

class ArrayBase {
}
