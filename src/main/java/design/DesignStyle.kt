package design

/** Tutorial layouts: plain pages, or story pages with progress bars that fill by themselves. */
enum class DesignStyle { CLASSIC, STORY }
