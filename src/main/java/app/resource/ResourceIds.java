/*
 * Holds one final class of public static int fields and int arrays that other code reads directly
 * by field name; there are no methods and nothing is computed beyond building the arrays. The
 * scalar fields fall into groups by name suffix, each group counting up by one per letter in runs
 * that often restart at 0, so many fields share a value. The arrays hold lists of large int
 * values, from empty up to more than a hundred entries, and are allocated once when the class is
 * initialized and then shared by every reader.
 */
package app.resource;

/**
 * No constructor is written, so Java supplies a public no-argument one, but an instance carries no
 * state because every field is static. Static fields are assigned in textual order when the class
 * is first initialized, which is also when each array below is allocated.
 */
public final class ResourceIds {
		/**
		 * Fields are listed in ASCII order of their names, uppercase before lowercase, so a suffix
		 * group is spread through the list and is best read by suffix, not by position. Uppercase
		 * fields without a digit run from res_A = 3 to res_X = 26, one step per letter: res_J is
		 * 12, and res_X follows from 3 plus 23 letters.
		 */
		public static int res_A = 3;
		/**
		 * Uppercase fields ending in 0 climb by one from res_K0 = 0 to res_Z0 = 15, so res_P0 is
		 * 5. res_A0 = 21, res_B0 = 23, res_F0 = 3 and res_H0 = 0 stand outside that run, which
		 * means res_H0 and res_K0 share the value 0.
		 */
		public static int res_A0 = 21;
		/**
		 * Fields ending in 2 come in runs that each restart at 0: res_A2 to res_E2 give 0 to 4,
		 * res_H2 to res_N2 give 0 to 6, and res_P2 to res_Z2 give 0 to 10. The value 2 therefore
		 * belongs to res_C2, res_J2 and res_R2 at once, and comparing values cannot tell these
		 * fields apart.
		 */
		public static int res_A2 = 0;
		/**
		 * Fields ending in 3 run 1 to 9 from res_A3 to res_I3. They restart with res_K3 = 0 up to
		 * res_R3 = 7, jump to 11 and 12 for res_S3 and res_T3, and restart again at res_V3 = 0
		 * through res_Z3 = 4.
		 */
		public static int res_A3 = 1;
		/**
		 * Uppercase fields ending in 4 start with 2, 3, 4 for res_A4 to res_C4, then restart
		 * twice: res_N4 to res_R4 give 0 to 4, and res_T4 to res_Z4 give 0 to 6.
		 */
		public static int res_A4 = 2;
		/**
		 * res_A6, res_B6 and res_C6 step by two (10, 12, 14). The later fields ending in 6 step by
		 * one instead, from res_H6 = 1 up to res_Z6 = 19, after res_E6 and res_G6 both at 0.
		 */
		public static int res_A6 = 10;
		/**
		 * Fields ending in 7 form one run across both cases with no repeated value. It starts at
		 * res_a7 = 20 and reaches res_z7 = 45, since 20 plus 25 letters is 45. res_A7 = 46 carries
		 * it on to res_P7 = 61.
		 */
		public static int res_A7 = 46;
		public static int res_B = 4;
		public static int res_B0 = 23;
		public static int res_B2 = 1;
		public static int res_B3 = 2;
		public static int res_B4 = 3;
		public static int res_B6 = 12;
		public static int res_B7 = 47;
		public static int res_C = 5;
		/**
		 * Uppercase fields ending in 1 form three short runs from 0: res_C1 and res_D1 give 0 and
		 * 1, res_F1 to res_H1 give 0 to 2, and res_X1 and res_Y1 give 0 and 1.
		 */
		public static int res_C1 = 0;
		public static int res_C2 = 2;
		public static int res_C3 = 3;
		public static int res_C4 = 4;
		/**
		 * Fields ending in 5 rise by one from res_C5 = 0 to res_L5 = 9. res_O5 to res_S5 then give
		 * 2 to 6, and res_W5 to res_Z5 give 0 to 3, so res_C5 and res_W5 share 0.
		 */
		public static int res_C5 = 0;
		public static int res_C6 = 14;
		public static int res_C7 = 48;
		public static int res_D = 6;
		public static int res_D1 = 1;
		public static int res_D2 = 3;
		public static int res_D3 = 4;
		public static int res_D5 = 1;
		public static int res_D7 = 49;
		public static int res_E = 7;
		public static int res_E2 = 4;
		public static int res_E3 = 5;
		public static int res_E5 = 2;
		public static int res_E6 = 0;
		public static int res_E7 = 50;
		public static int res_F = 8;
		public static int res_F0 = 3;
		public static int res_F1 = 0;
		public static int res_F3 = 6;
		public static int res_F5 = 3;
		public static int res_F7 = 51;
		public static int res_G = 9;
		public static int res_G1 = 1;
		public static int res_G3 = 7;
		public static int res_G5 = 4;
		public static int res_G6 = 0;
		public static int res_G7 = 52;
		public static int res_H = 10;
		public static int res_H0 = 0;
		public static int res_H1 = 2;
		public static int res_H2 = 0;
		public static int res_H3 = 8;
		public static int res_H5 = 5;
		public static int res_H6 = 1;
		public static int res_H7 = 53;
		public static int res_I = 11;
		public static int res_I2 = 1;
		public static int res_I3 = 9;
		public static int res_I5 = 6;
		public static int res_I6 = 2;
		public static int res_I7 = 54;
		public static int res_J = 12;
		public static int res_J2 = 2;
		public static int res_J5 = 7;
		public static int res_J6 = 3;
		public static int res_J7 = 55;
		public static int res_K = 13;
		public static int res_K0 = 0;
		public static int res_K2 = 3;
		public static int res_K3 = 0;
		public static int res_K5 = 8;
		public static int res_K6 = 4;
		public static int res_K7 = 56;
		public static int res_L = 14;
		public static int res_L0 = 1;
		public static int res_L2 = 4;
		public static int res_L3 = 1;
		public static int res_L5 = 9;
		public static int res_L6 = 5;
		public static int res_L7 = 57;
		public static int res_M = 15;
		public static int res_M0 = 2;
		public static int res_M2 = 5;
		public static int res_M3 = 2;
		public static int res_M6 = 6;
		public static int res_M7 = 58;
		public static int res_N = 16;
		public static int res_N0 = 3;
		public static int res_N2 = 6;
		public static int res_N3 = 3;
		public static int res_N4 = 0;
		public static int res_N6 = 7;
		public static int res_N7 = 59;
		public static int res_O = 17;
		public static int res_O0 = 4;
		public static int res_O3 = 4;
		public static int res_O4 = 1;
		public static int res_O5 = 2;
		public static int res_O6 = 8;
		public static int res_O7 = 60;
		public static int res_P = 18;
		public static int res_P0 = 5;
		public static int res_P2 = 0;
		public static int res_P3 = 5;
		public static int res_P4 = 2;
		public static int res_P5 = 3;
		public static int res_P6 = 9;
		public static int res_P7 = 61;
		public static int res_Q = 19;
		public static int res_Q0 = 6;
		public static int res_Q2 = 1;
		public static int res_Q3 = 6;
		public static int res_Q4 = 3;
		public static int res_Q5 = 4;
		public static int res_Q6 = 10;
		/**
		 * The 7-suffix run skips two values here: res_P7 is 61 and res_Q7 is 64, so 62 and 63
		 * belong to no field of this group. The run then goes on by one up to res_Z7 = 73.
		 */
		public static int res_Q7 = 64;
		public static int res_R = 20;
		public static int res_R0 = 7;
		public static int res_R2 = 2;
		public static int res_R3 = 7;
		public static int res_R4 = 4;
		public static int res_R5 = 5;
		public static int res_R6 = 11;
		public static int res_R7 = 65;
		public static int res_S = 21;
		public static int res_S0 = 8;
		public static int res_S2 = 3;
		public static int res_S3 = 11;
		public static int res_S5 = 6;
		public static int res_S6 = 12;
		public static int res_S7 = 66;
		public static int res_T = 22;
		public static int res_T0 = 9;
		public static int res_T2 = 4;
		public static int res_T3 = 12;
		public static int res_T4 = 0;
		public static int res_T6 = 13;
		public static int res_T7 = 67;
		public static int res_U = 23;
		public static int res_U0 = 10;
		public static int res_U2 = 5;
		public static int res_U4 = 1;
		public static int res_U6 = 14;
		public static int res_U7 = 68;
		public static int res_V = 24;
		public static int res_V0 = 11;
		public static int res_V2 = 6;
		public static int res_V3 = 0;
		public static int res_V4 = 2;
		public static int res_V6 = 15;
		public static int res_V7 = 69;
		public static int res_W = 25;
		public static int res_W0 = 12;
		public static int res_W2 = 7;
		public static int res_W3 = 1;
		public static int res_W4 = 3;
		public static int res_W5 = 0;
		public static int res_W6 = 16;
		public static int res_W7 = 70;
		public static int res_X = 26;
		public static int res_X0 = 13;
		public static int res_X1 = 0;
		public static int res_X2 = 8;
		public static int res_X3 = 2;
		public static int res_X4 = 4;
		public static int res_X5 = 1;
		public static int res_X6 = 17;
		public static int res_X7 = 71;
		/**
		 * No res_Y or res_Z without a digit is declared, so the plain uppercase run ends at res_X
		 * = 26.
		 */
		public static int res_Y0 = 14;
		public static int res_Y1 = 1;
		public static int res_Y2 = 9;
		public static int res_Y3 = 3;
		public static int res_Y4 = 5;
		public static int res_Y5 = 2;
		public static int res_Y6 = 18;
		public static int res_Y7 = 72;
		public static int res_Z0 = 15;
		public static int res_Z2 = 10;
		public static int res_Z3 = 4;
		public static int res_Z4 = 6;
		public static int res_Z5 = 3;
		public static int res_Z6 = 19;
		public static int res_Z7 = 73;
		/**
		 * Lowercase fields ending in 1 rise by one from res_a1 = 16 to res_v1 = 37. res_w1 is 39,
		 * so 38 is unused in this group, and res_y1 ends it at 41.
		 */
		public static int res_a1 = 16;
		/**
		 * Lowercase fields ending in 3 run 11 to 16 from res_a3 to res_f3, then 19 to 21 for
		 * res_g3 to res_i3, skipping 17 and 18.
		 */
		public static int res_a3 = 11;
		/**
		 * Lowercase 4-suffix fields run 6 to 10 from res_a4 to res_e4. They then restart at 0 in
		 * short runs: res_i4 and res_j4, res_l4 and res_m4, res_p4 to res_r4, res_t4 to res_v4,
		 * and res_y4 and res_z4.
		 */
		public static int res_a4 = 6;
		/**
		 * Lowercase 5-suffix fields go from res_a5 = 7 to res_i5 = 15, one per letter. res_r5,
		 * res_v5 and res_y5 each stand alone at 0.
		 */
		public static int res_a5 = 7;
		/**
		 * Lowercase 6-suffix fields run from res_a6 = 4 to res_f6 = 9 and again from res_q6 = 0 to
		 * res_z6 = 9. So res_a6 and res_u6 both hold 4, and res_f6 and res_z6 both hold 9.
		 */
		public static int res_a6 = 4;
		public static int res_a7 = 20;
		/**
		 * Lowercase 0-suffix fields give 0 to 2 for res_b0 to res_d0. After res_e0, which is not
		 * declared, they restart at res_f0 = 0 and climb one per letter to res_z0 = 20.
		 */
		public static int res_b0 = 0;
		public static int res_b1 = 17;
		public static int res_b2 = 0;
		public static int res_b3 = 12;
		public static int res_b4 = 7;
		public static int res_b5 = 8;
		public static int res_b6 = 5;
		public static int res_b7 = 21;
		/**
		 * Only three fields end in 8: res_b8, res_c8 and res_d8, holding 0, 1 and 2.
		 */
		public static int res_b8 = 0;
		public static int res_c0 = 1;
		public static int res_c1 = 18;
		public static int res_c3 = 13;
		public static int res_c4 = 8;
		public static int res_c5 = 9;
		public static int res_c6 = 6;
		public static int res_c7 = 22;
		public static int res_c8 = 1;
		public static int res_d0 = 2;
		public static int res_d1 = 19;
		public static int res_d3 = 14;
		public static int res_d4 = 9;
		public static int res_d5 = 10;
		public static int res_d6 = 7;
		public static int res_d7 = 23;
		public static int res_d8 = 2;
		public static int res_e1 = 20;
		public static int res_e3 = 15;
		public static int res_e4 = 10;
		public static int res_e5 = 11;
		public static int res_e6 = 8;
		public static int res_e7 = 24;
		public static int res_f0 = 0;
		public static int res_f1 = 21;
		public static int res_f3 = 16;
		public static int res_f5 = 12;
		public static int res_f6 = 9;
		public static int res_f7 = 25;
		public static int res_g0 = 1;
		public static int res_g1 = 22;
		/**
		 * res_b2 is 0 and res_g2 to res_i2 give 0 to 2, so these values overlap the uppercase
		 * 2-suffix runs that also begin at 0.
		 */
		public static int res_g2 = 0;
		public static int res_g3 = 19;
		public static int res_g5 = 13;
		public static int res_g7 = 26;
		public static int res_h0 = 2;
		public static int res_h1 = 23;
		public static int res_h2 = 1;
		public static int res_h3 = 20;
		public static int res_h5 = 14;
		public static int res_h7 = 27;
		public static int res_i0 = 3;
		public static int res_i1 = 24;
		public static int res_i2 = 2;
		public static int res_i3 = 21;
		public static int res_i4 = 0;
		public static int res_i5 = 15;
		public static int res_i7 = 28;
		public static int res_j0 = 4;
		public static int res_j1 = 25;
		public static int res_j4 = 1;
		public static int res_j7 = 29;
		public static int res_k0 = 5;
		public static int res_k1 = 26;
		/**
		 * Lowercase 3-suffix fields restart at 0 again: res_k3 to res_n3 give 0 to 3. res_p3 = 1
		 * rises to res_t3 = 5, then res_u3 jumps to 7, skipping 6, and the run ends at res_x3 =
		 * 10. res_z3 stands alone at 0.
		 */
		public static int res_k3 = 0;
		public static int res_k7 = 30;
		public static int res_l0 = 6;
		public static int res_l1 = 27;
		public static int res_l3 = 1;
		public static int res_l4 = 0;
		public static int res_l7 = 31;
		public static int res_m0 = 7;
		public static int res_m1 = 28;
		public static int res_m3 = 2;
		public static int res_m4 = 1;
		public static int res_m7 = 32;
		/**
		 * res_n, res_o and res_p hold 0, 1 and 2, and res_x, res_y and res_z repeat those same
		 * three values.
		 */
		public static int res_n = 0;
		public static int res_n0 = 8;
		public static int res_n1 = 29;
		public static int res_n3 = 3;
		public static int res_n7 = 33;
		public static int res_o = 1;
		public static int res_o0 = 9;
		public static int res_o1 = 30;
		public static int res_o7 = 34;
		public static int res_p = 2;
		public static int res_p0 = 10;
		public static int res_p1 = 31;
		public static int res_p3 = 1;
		public static int res_p4 = 0;
		public static int res_p7 = 35;
		public static int res_q0 = 11;
		public static int res_q1 = 32;
		public static int res_q3 = 2;
		public static int res_q4 = 1;
		public static int res_q6 = 0;
		public static int res_q7 = 36;
		public static int res_r0 = 12;
		public static int res_r1 = 33;
		public static int res_r3 = 3;
		public static int res_r4 = 2;
		public static int res_r5 = 0;
		public static int res_r6 = 1;
		public static int res_r7 = 37;
		public static int res_s0 = 13;
		public static int res_s1 = 34;
		public static int res_s3 = 4;
		public static int res_s6 = 2;
		public static int res_s7 = 38;
		public static int res_t0 = 14;
		public static int res_t1 = 35;
		public static int res_t3 = 5;
		public static int res_t4 = 0;
		public static int res_t6 = 3;
		public static int res_t7 = 39;
		public static int res_u0 = 15;
		public static int res_u1 = 36;
		public static int res_u3 = 7;
		public static int res_u4 = 1;
		public static int res_u6 = 4;
		public static int res_u7 = 40;
		public static int res_v0 = 16;
		public static int res_v1 = 37;
		public static int res_v3 = 8;
		public static int res_v4 = 2;
		public static int res_v5 = 0;
		public static int res_v6 = 5;
		public static int res_v7 = 41;
		public static int res_w0 = 17;
		public static int res_w1 = 39;
		public static int res_w3 = 9;
		public static int res_w6 = 6;
		public static int res_w7 = 42;
		public static int res_x = 0;
		public static int res_x0 = 18;
		public static int res_x1 = 40;
		public static int res_x3 = 10;
		public static int res_x6 = 7;
		public static int res_x7 = 43;
		public static int res_y = 1;
		public static int res_y0 = 19;
		public static int res_y1 = 41;
		public static int res_y4 = 0;
		public static int res_y5 = 0;
		public static int res_y6 = 8;
		public static int res_y7 = 44;
		public static int res_z = 2;
		public static int res_z0 = 20;
		public static int res_z3 = 0;
		public static int res_z4 = 1;
		public static int res_z6 = 9;
		public static int res_z7 = 45;

		/**
		 * Each attrs_ field is an array made by an initializer, so two declarations with equal
		 * contents still give two separate array objects. Values fall into a lower band just under
		 * seventeen million and an upper band above two billion. attrs_a has 29 upper-band values
		 * in strictly rising order, so its valid indices are 0 to 28. Its last value, 2130969990,
		 * is 16513657 below Integer.MAX_VALUE, so adding more than that wraps to a negative int.
		 */
		public static int[] attrs_a = new int[] {
			2130968668, 2130968675, 2130968676, 2130968928, 2130968929, 
			2130968930, 2130968931, 2130968932, 2130968933, 2130968975, 
			2130969000, 2130969001, 2130969052, 2130969190, 2130969198, 
			2130969206, 2130969207, 2130969211, 2130969231, 2130969254, 
			2130969408, 2130969568, 2130969631, 2130969640, 2130969641, 
			2130969831, 2130969835, 2130969976, 2130969990
		};
		/**
		 * attrs_b and attrs_c each hold one value, so only index 0 is valid. 16842931 in attrs_b
		 * is also the first entry of attrs_R1, attrs_w2 and attrs_k5.
		 */
		public static int[] attrs_b = new int[] {
			16842931
		};
		public static int[] attrs_c = new int[] {
			16843071
		};
		/**
		 * attrs_d, like attrs_q, is empty: its length is 0, a loop over it runs no times, and
		 * reading any index throws ArrayIndexOutOfBoundsException.
		 */
		public static int[] attrs_d = new int[] {
			
		};
		/**
		 * attrs_e has 6 values, and five of them also occur in attrs_a, though at other indices.
		 * For example, 2130969190 is at index 3 here but at index 13 in attrs_a, so an index for
		 * one array does not carry over to the other.
		 */
		public static int[] attrs_e = new int[] {
			2130968668, 2130968675, 2130968843, 2130969190, 2130969835, 
			2130969990
		};
		public static int[] attrs_f = new int[] {
			2130969081, 2130969238
		};
		/**
		 * attrs_g has 8 values in rising order: one lower-band value at index 0, then seven
		 * upper-band values.
		 */
		public static int[] attrs_g = new int[] {
			16842994, 2130968746, 2130968749, 2130969396, 2130969397, 
			2130969563, 2130969743, 2130969763
		};
		/**
		 * attrs_h holds the same six values in the same order as attrs_i6, but the two fields
		 * reference separate arrays, so writing into one leaves the other unchanged.
		 */
		public static int[] attrs_h = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
		};
		/**
		 * attrs_i ends with 16843161, which is also the first value of attrs_j and the only value
		 * of attrs_j6. Index 1 here and index 0 in those arrays therefore give the same number.
		 */
		public static int[] attrs_i = new int[] {
			16842960, 16843161
		};
		public static int[] attrs_j = new int[] {
			16843161, 16843849, 16843850, 16843851
		};
		/**
		 * attrs_k has 9 values: three in the lower band, then six in the upper band. 2130969052 at
		 * index 3 recurs in many arrays, among them attrs_a, attrs_U1 and attrs_V5.
		 */
		public static int[] attrs_k = new int[] {
			16842964, 16843919, 16844096, 2130969052, 2130969082, 
			2130969385, 2130969386, 2130969387, 2130969820
		};
		/**
		 * attrs_l jumps from 2130969812 to 2130969816, so its four values are two adjacent pairs
		 * rather than one run.
		 */
		public static int[] attrs_l = new int[] {
			2130969811, 2130969812, 2130969816, 2130969817
		};
		/**
		 * attrs_m is the gap-free run 2130969381 to 2130969383.
		 */
		public static int[] attrs_m = new int[] {
			2130969381, 2130969382, 2130969383
		};
		public static int[] attrs_q = new int[] {
			
		};
		/**
		 * attrs_r and attrs_s each have four values: one lower-band value followed by three rising
		 * upper-band values.
		 */
		public static int[] attrs_r = new int[] {
			16843033, 2130969798, 2130969973, 2130969974
		};
		public static int[] attrs_s = new int[] {
			16843074, 2130969966, 2130969967, 2130969968
		};
		/**
		 * All seven values of attrs_t are in the lower band. Its first value, 16842804, also opens
		 * attrs_u, attrs_J0, attrs_s4, attrs_z5, attrs_A5, attrs_a8 and attrs_f8.
		 */
		public static int[] attrs_t = new int[] {
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 
			16843667
		};
		/**
		 * attrs_u holds 22 values: 16842804 at index 0, then 21 upper-band values. Indices 1 to 5
		 * hold the gap-free run 2130968660 to 2130968664, so index i there is 2130968659 plus i.
		 */
		public static int[] attrs_u = new int[] {
			16842804, 2130968660, 2130968661, 2130968662, 2130968663, 
			2130968664, 2130969026, 2130969027, 2130969028, 2130969029, 
			2130969031, 2130969032, 2130969033, 2130969034, 2130969056, 
			2130969117, 2130969153, 2130969163, 2130969305, 2130969389, 
			2130969881, 2130969936
		};
		/**
		 * attrs_v has 127 values, 25 rows of five plus two, so its last valid index is 126. The
		 * first two values are lower-band, and the rest rise from 2130968588.
		 */
		public static int[] attrs_v = new int[] {
			16842839, 16842926, 2130968588, 2130968589, 2130968590, 
			2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 
			2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 
			2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 
			2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 
			2130968617, 2130968618, 2130968619, 2130968620, 2130968626, 
			2130968632, 2130968633, 2130968634, 2130968635, 2130968658, 
			2130968718, 2130968738, 2130968739, 2130968740, 2130968741, 
			2130968742, 2130968751, 2130968752, 2130968786, 2130968797, 
			2130968856, 2130968857, 2130968858, 2130968860, 2130968861, 
			2130968862, 2130968863, 2130968888, 2130968890, 2130968912, 
			2130968943, 2130968997, 2130968998, 2130968999, 2130969003, 
			2130969008, 2130969039, 2130969040, 2130969043, 2130969044, 
			2130969045, 2130969206, 2130969224, 2130969392, 2130969393, 
			2130969394, 2130969395, 2130969398, 2130969399, 2130969400, 
			2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 
			2130969406, 2130969597, 2130969598, 2130969599, 2130969630, 
			2130969632, 2130969649, 2130969651, 2130969652, 2130969653, 
			2130969691, 2130969694, 2130969695, 2130969696, 2130969773, 
			2130969774, 2130969845, 2130969904, 2130969906, 2130969907, 
			2130969908, 2130969910, 2130969911, 2130969912, 2130969913, 
			2130969924, 2130969925, 2130969993, 2130969994, 2130969996, 
			2130969997, 2130970049, 2130970064, 2130970065, 2130970066, 
			2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 
			2130970072, 2130970073
		};
		/**
		 * attrs_w has 27 upper-band values. From 2130968679 to 2130968695 they run without gaps
		 * except at 2130968684.
		 */
		public static int[] attrs_w = new int[] {
			2130968656, 2130968669, 2130968679, 2130968680, 2130968681, 
			2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 
			2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 
			2130968693, 2130968694, 2130968695, 2130969208, 2130969209, 
			2130969304, 2130969493, 2130969497, 2130969576, 2130969578, 
			2130970047, 2130970048
		};
		/**
		 * attrs_Y opens with a single lower-band value at index 0, and the rest of its ten values
		 * are upper-band in rising order.
		 */
		public static int[] attrs_Y = new int[] {
			16843065, 2130969195, 2130969232, 2130969237, 2130969507, 
			2130969735, 2130969737, 2130970006, 2130970009, 2130970016
		};
		/**
		 * In attrs_Z, indices 3 to 9 hold the run 2130969100 to 2130969106, so index 5 is
		 * 2130969102.
		 */
		public static int[] attrs_Z = new int[] {
			2130968631, 2130968677, 2130969052, 2130969100, 2130969101, 
			2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 
			2130969199, 2130969502, 2130969567, 2130969589, 2130969591, 
			2130969592, 2130969663
		};
		/**
		 * attrs_a0 ends with 2130969701 followed by 2130969709, the exact pair that makes up
		 * attrs_k4. attrs_e0 holds the same pair just before its last value.
		 */
		public static int[] attrs_a0 = new int[] {
			16843072, 2130968918, 2130969248, 2130969701, 2130969709
		};
		/**
		 * attrs_e0 has 24 values. Its first three, 16843039, 16843040 and 16843840, are also the
		 * first three of attrs_N5, so indices 0 to 2 match between the two arrays.
		 */
		public static int[] attrs_e0 = new int[] {
			16843039, 16843040, 16843840, 2130968677, 2130968704, 2130968705, 
			2130968706, 2130968707, 2130968708, 2130968710, 2130968711, 
			2130968712, 2130968713, 2130969172, 2130969440, 2130969441, 
			2130969442, 2130969589, 2130969591, 2130969592, 2130969596, 
			2130969701, 2130969709, 2130969734
		};
		public static int[] attrs_C0 = new int[] {
			2130968636
		};
		public static int[] attrs_D0 = new int[] {
			2130969648, 2130969733
		};
		/**
		 * attrs_E0 has 13 values. It contains 2130968934, 935, 937, 938 and 940 but not 936 or
		 * 939, whereas attrs_M5 holds all seven from 2130968934 to 2130968940. For example, index
		 * 2 of attrs_M5 is 2130968936, a value absent here.
		 */
		public static int[] attrs_E0 = new int[] {
			16843071, 16843072, 2130968762, 2130968763, 2130968764, 
			2130968766, 2130968767, 2130968768, 2130968934, 2130968935, 
			2130968937, 2130968938, 2130968940
		};
		/**
		 * attrs_G0 is the unbroken run 2130968770 to 2130968780, 11 values, so index i holds
		 * 2130968770 plus i: index 4 holds 2130968774.
		 */
		public static int[] attrs_G0 = new int[] {
			2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 
			2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 
			2130968780
		};
		public static int[] attrs_I0 = new int[] {
			16843016, 2130968783, 2130968784, 2130968785
		};
		/**
		 * attrs_J0 starts with seven lower-band values at indices 0 to 6, and its upper band
		 * begins at index 7 with 2130968789.
		 */
		public static int[] attrs_J0 = new int[] {
			16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 
			16843237, 2130968789, 2130968790, 2130968794, 2130968795, 
			2130968798, 2130968799, 2130968800, 2130968802, 2130968803, 
			2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 
			2130968813, 2130968814, 2130968815, 2130968817, 2130968836, 
			2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 
			2130968842, 2130969068, 2130969196, 2130969212, 2130969216, 
			2130969672, 2130969701, 2130969709, 2130969740, 2130969926, 
			2130969941
		};
		/**
		 * attrs_z1 and attrs_j3 both end with upper-band values that include 2130969698 and
		 * 2130969765, but attrs_z1 also has 2130969764 between them.
		 */
		public static int[] attrs_z1 = new int[] {
			2130968788, 2130968809, 2130968810, 2130968811, 2130969698, 
			2130969764, 2130969765
		};
		public static int[] attrs_A1 = new int[] {
			2130969233, 2130969235, 2130969236
		};
		public static int[] attrs_B1 = new int[] {
			2130968832, 2130968835
		};
		public static int[] attrs_E1 = new int[] {
			2130968833, 2130969471, 2130969699
		};
		/**
		 * attrs_I1 holds 24 values, with the gap-free run 2130969084 to 2130969091 at indices 4 to
		 * 11.
		 */
		public static int[] attrs_I1 = new int[] {
			2130968847, 2130968848, 2130968849, 2130968941, 2130969084, 
			2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 
			2130969090, 2130969091, 2130969099, 2130969165, 2130969496, 
			2130969680, 2130969682, 2130969821, 2130969976, 2130969978, 
			2130969979, 2130969986, 2130969989, 2130969992
		};
		public static int[] attrs_J1 = new int[] {
			2130969319, 2130969320
		};
		public static int[] attrs_K1 = new int[] {
			16843173, 16843551, 16844359, 2130968637, 2130969300
		};
		public static int[] attrs_L1 = new int[] {
			16843015, 2130968743, 2130968753, 2130968754
		};
		/**
		 * attrs_M1, attrs_N1 and attrs_P1 share long stretches, but each adds or drops values, so
		 * the same index can name different values. Indices 0 to 12 agree between attrs_M1 and
		 * attrs_P1, but index 13 is 16843551 here and 16843189 in attrs_P1.
		 */
		public static int[] attrs_M1 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 
			16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 
			16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 
			16843702, 16843770, 16843840, 2130968642, 2130968645, 2130968699, 
			2130968700, 2130968701, 2130968782, 2130968923, 2130968924, 
			2130969025, 2130969133, 2130969134, 2130969135, 2130969136, 
			2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 
			2130969142, 2130969143, 2130969144, 2130969145, 2130969147, 
			2130969148, 2130969149, 2130969150, 2130969151, 2130969186, 
			2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 
			2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 
			2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 
			2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 
			2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 
			2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 
			2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 
			2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 
			2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 
			2130969366, 2130969368, 2130969369, 2130969370, 2130969371, 
			2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 
			2130969379, 2130969384, 2130969557, 2130969558, 2130969605, 
			2130969613, 2130969623, 2130969643, 2130969644, 2130969645, 
			2130970019, 2130970021, 2130970023, 2130970054
		};
		/**
		 * attrs_N1 has 2130969380 between 2130969379 and 2130969384, a value attrs_M1 lacks.
		 * attrs_N1 ends at 2130969384 with nothing above it.
		 */
		public static int[] attrs_N1 = new int[] {
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 
			16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 
			16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 
			16844092, 2130968699, 2130968700, 2130968701, 2130968782, 2130968824, 
			2130968825, 2130968826, 2130968827, 2130968828, 2130968920, 
			2130968923, 2130968924, 2130969133, 2130969134, 2130969135, 
			2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 
			2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 
			2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 
			2130969186, 2130969313, 2130969321, 2130969322, 2130969323, 
			2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 
			2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 
			2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 
			2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 
			2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 
			2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 
			2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 
			2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 
			2130969364, 2130969365, 2130969366, 2130969368, 2130969369, 
			2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 
			2130969375, 2130969376, 2130969379, 2130969380, 2130969384
		};
		public static int[] attrs_O1 = new int[] {
			2130968926, 2130969618
		};
		/**
		 * attrs_P1 lacks 2130969339 and 2130969362, both present in attrs_M1, so positions after
		 * each gap shift by one relative to attrs_M1.
		 */
		public static int[] attrs_P1 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 
			16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 
			16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 
			16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 
			2130968645, 2130968699, 2130968700, 2130968701, 2130968782, 2130968919, 
			2130968923, 2130968924, 2130968995, 2130969025, 2130969133, 
			2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 
			2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 
			2130969144, 2130969145, 2130969147, 2130969148, 2130969149, 
			2130969150, 2130969151, 2130969186, 2130969321, 2130969322, 
			2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 
			2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 
			2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 
			2130969338, 2130969340, 2130969341, 2130969342, 2130969343, 
			2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 
			2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 
			2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 
			2130969359, 2130969360, 2130969361, 2130969363, 2130969364, 
			2130969365, 2130969366, 2130969368, 2130969369, 2130969370, 
			2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 
			2130969376, 2130969379, 2130969384, 2130969557, 2130969558, 
			2130969605, 2130969613, 2130969623, 2130969645, 2130969809, 
			2130970021, 2130970023
		};
		public static int[] attrs_Q1 = new int[] {
			2130969277, 2130969819
		};
		public static int[] attrs_R1 = new int[] {
			16842931, 2130969316, 2130969317, 2130969318, 2130969367, 
			2130969377, 2130969378
		};
		/**
		 * attrs_S1 takes 2130968969 to 2130968978 but skips 2130968975, a value that appears in
		 * attrs_a instead.
		 */
		public static int[] attrs_S1 = new int[] {
			2130968655, 2130968969, 2130968970, 2130968971, 2130968972, 
			2130968973, 2130968974, 2130968976, 2130968977, 2130968978, 
			2130969504
		};
		public static int[] attrs_T1 = new int[] {
			2130968652, 2130968653, 2130968696, 2130968855, 2130969030, 
			2130969171, 2130969772, 2130969947
		};
		public static int[] attrs_U1 = new int[] {
			2130969052
		};
		public static int[] attrs_V1 = new int[] {
			2130968846, 2130969052, 2130969092, 2130969093, 2130969196, 
			2130969740, 2130969753
		};
		/**
		 * attrs_a2 below holds only 2130968702, the first of the two values here. Index 0 gives
		 * the same number in both arrays, while index 1 exists only in attrs_W1.
		 */
		public static int[] attrs_W1 = new int[] {
			2130968702, 2130968703
		};
		public static int[] attrs_Z1 = new int[] {
			16842766, 2130968677, 2130968678, 2130968717, 2130969052, 
			2130969068, 2130969107, 2130969108, 2130969196, 2130969210, 
			2130969495, 2130969637, 2130969672, 2130969701, 2130969709, 
			2130969740, 2130970040
		};
		public static int[] attrs_a2 = new int[] {
			2130968702
		};
		public static int[] attrs_c2 = new int[] {
			2130969265, 2130969390
		};
		/**
		 * attrs_d2 is the gap-free run 2130969154 to 2130969161, so index i holds 2130969154 plus
		 * i, and index 7, the last, gives 2130969161.
		 */
		public static int[] attrs_d2 = new int[] {
			2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 
			2130969159, 2130969160, 2130969161
		};
		/**
		 * attrs_e2 has ten values: five lower-band ones at indices 0 to 4, then five upper-band
		 * ones.
		 */
		public static int[] attrs_e2 = new int[] {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969152, 
			2130969162, 2130969163, 2130969164, 2130970028
		};
		public static int[] attrs_f2 = new int[] {
			16843017, 16843264, 2130969167
		};
		/**
		 * attrs_k2 is attrs_j2 without its middle value, so index 1 holds 16842960 in attrs_j2 but
		 * 16842961 in attrs_k2.
		 */
		public static int[] attrs_j2 = new int[] {
			16842755, 16842960, 16842961
		};
		public static int[] attrs_k2 = new int[] {
			16842755, 16842961
		};
		/**
		 * All twelve values of attrs_l2 are in the lower band and rise in order.
		 */
		public static int[] attrs_l2 = new int[] {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 
			16843265, 16843275, 16844048, 16844049, 16844050, 16844051
		};
		public static int[] attrs_m2 = new int[] {
			16843173, 16844052
		};
		public static int[] attrs_n2 = new int[] {
			2130968639, 2130968714, 2130968736, 2130968942, 2130968964, 
			2130969225, 2130969226, 2130969227, 2130969228, 2130969587, 
			2130969674, 2130969675, 2130969677, 2130970057
		};
		public static int[] attrs_o2 = new int[] {
			2130969440, 2130969441, 2130969442, 2130969589, 2130969591, 
			2130969592, 2130969594, 2130969596
		};
		/**
		 * attrs_p2 has 19 values. Indices 1 to 11 equal indices 0 to 10 of attrs_g8, so
		 * attrs_g8[i] is attrs_p2[i + 1] for i up to 10.
		 */
		public static int[] attrs_p2 = new int[] {
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 
			16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
			2130968968, 2130969168, 2130969557, 2130969559, 2130970019, 
			2130970021, 2130970023
		};
		/**
		 * attrs_q2 and attrs_s2 both have 21 values and agree on indices 0 to 15, then diverge.
		 * Index 16 is 2130970059 here but 2130970058 in attrs_s2, so each of the shared values 59
		 * to 62 sits one index earlier here than in attrs_s2.
		 */
		public static int[] attrs_q2 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 
			16843559, 16843560, 16843770, 16843840, 2130968968, 2130969168, 
			2130969557, 2130969559, 2130970021, 2130970023, 2130970059, 
			2130970060, 2130970061, 2130970062, 2130970063
		};
		public static int[] attrs_r2 = new int[] {
			2130968968, 2130969025, 2130969168, 2130969275, 2130969559, 
			2130969605, 2130969608, 2130969609, 2130969610, 2130969611, 
			2130969766, 2130970021
		};
		public static int[] attrs_s2 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 
			16843559, 16843560, 16843770, 16843840, 2130968968, 2130969168, 
			2130969557, 2130969559, 2130970021, 2130970023, 2130970058, 
			2130970059, 2130970060, 2130970061, 2130970062
		};
		public static int[] attrs_t2 = new int[] {
			2130969168, 2130969559, 2130969560, 2130969561, 2130969579, 
			2130969581, 2130969582, 2130970025, 2130970026, 2130970027, 
			2130970051, 2130970052, 2130970053
		};
		/**
		 * attrs_u2 repeats most of the upper-band stretch of attrs_M1 but leaves out 2130969355.
		 * It ends with 2130969494, 2130969499, 2130969506 and 2130969510, values attrs_M1 does not
		 * hold.
		 */
		public static int[] attrs_u2 = new int[] {
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 
			16843002, 16843701, 16843702, 2130968699, 2130968700, 2130968701, 
			2130968782, 2130968923, 2130968924, 2130969186, 2130969321, 
			2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 
			2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 
			2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 
			2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 
			2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 
			2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 
			2130969352, 2130969353, 2130969354, 2130969356, 2130969357, 
			2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 
			2130969363, 2130969364, 2130969365, 2130969366, 2130969368, 
			2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 
			2130969374, 2130969375, 2130969376, 2130969379, 2130969384, 
			2130969494, 2130969499, 2130969506, 2130969510
		};
		public static int[] attrs_v2 = new int[] {
			16842927, 16842948, 16843046, 16843047, 16843048, 2130969001, 
			2130969006, 2130969500, 2130969738
		};
		public static int[] attrs_w2 = new int[] {
			16842931, 16842996, 16842997, 16843137
		};
		public static int[] attrs_x2 = new int[] {
			2130969230, 2130969234, 2130970015
		};
		public static int[] attrs_y2 = new int[] {
			16843436, 16843437
		};
		public static int[] attrs_z2 = new int[] {
			2130968670, 2130968671, 2130968672, 2130968673, 2130968677
		};
		/**
		 * attrs_F2 is the gap-free run 2130969443 to 2130969448, six values, so index 3 is
		 * 2130969446.
		 */
		public static int[] attrs_F2 = new int[] {
			2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 
			2130969448
		};
		public static int[] attrs_G2 = new int[] {
			16843296, 16843916, 2130969038, 2130969759, 2130969760, 
			2130969761, 2130969762
		};
		/**
		 * attrs_O2 holds 2130968952, the one value absent from the otherwise continuous range
		 * 2130968947 to 2130968957 in attrs_B5.
		 */
		public static int[] attrs_O2 = new int[] {
			16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 
			2130968677, 2130968678, 2130968952, 2130969052, 2130969211, 
			2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 
			2130969672, 2130969701, 2130969709, 2130969823, 2130969824, 
			2130969991
		};
		public static int[] attrs_j3 = new int[] {
			16842766, 2130968787, 2130969698, 2130969765
		};
		public static int[] attrs_o3 = new int[] {
			16843277, 2130968677, 2130968982, 2130968983, 2130968984, 
			2130968985, 2130969573, 2130969650, 2130970074, 2130970075, 
			2130970076
		};
		/**
		 * attrs_y3 starts with 16843191 to 16843194, which sit at indices 1 to 4 in attrs_O2, so
		 * the same values are one index lower here.
		 */
		public static int[] attrs_y3 = new int[] {
			16843191, 16843192, 16843193, 16843194, 2130969246, 2130969258, 
			2130969259, 2130969266, 2130969267, 2130969272
		};
		public static int[] attrs_J3 = new int[] {
			16843237, 2130968765, 2130968789, 2130968791, 2130968792, 
			2130968793, 2130968794, 2130969672, 2130969701, 2130969709, 
			2130969813, 2130969823, 2130969824
		};
		/**
		 * attrs_U3 ends with 2130970042, the only value of attrs_m6 and the second of attrs_h4.
		 * attrs_h4's first value, 2130968753, is at index 5 here.
		 */
		public static int[] attrs_U3 = new int[] {
			16843015, 2130968743, 2130968745, 2130968747, 2130968748, 
			2130968753, 2130968781, 2130968796, 2130969070, 2130969077, 
			2130970042
		};
		public static int[] attrs_f4 = new int[] {
			2130969814, 2130969815
		};
		public static int[] attrs_g4 = new int[] {
			2130969002, 2130969004, 2130969005, 2130969007, 2130969306
		};
		public static int[] attrs_h4 = new int[] {
			2130968753, 2130970042
		};
		/**
		 * attrs_k4 is the pair 2130969701, 2130969709, which also closes attrs_a0, attrs_j5,
		 * attrs_N5 and attrs_V5.
		 */
		public static int[] attrs_k4 = new int[] {
			2130969701, 2130969709
		};
		public static int[] attrs_n4 = new int[] {
			2130969951, 2130969952, 2130969953, 2130969954, 2130970010, 
			2130970011, 2130970012
		};
		/**
		 * attrs_o4 and attrs_s4 share their last two values and differ only at index 0.
		 */
		public static int[] attrs_o4 = new int[] {
			16843958, 16844159, 2130969389
		};
		public static int[] attrs_s4 = new int[] {
			16842804, 16844159, 2130969389
		};
		public static int[] attrs_w4 = new int[] {
			2130968677, 2130968834, 2130969276
		};
		public static int[] attrs_x4 = new int[] {
			2130969409, 2130969411, 2130969567, 2130969832, 2130969977
		};
		/**
		 * attrs_D4's six lower-band values all reappear in attrs_E4 except 16843232, so attrs_E4
		 * is not a superset of attrs_D4.
		 */
		public static int[] attrs_D4 = new int[] {
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232
		};
		public static int[] attrs_E4 = new int[] {
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 
			16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 
			16843375, 2130968601, 2130968621, 2130968623, 2130968638, 
			2130968927, 2130969217, 2130969218, 2130969577, 2130969736, 
			2130969999
		};
		public static int[] attrs_F4 = new int[] {
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 
			16843057, 2130969636, 2130969825
		};
		/**
		 * attrs_G4 is the gap-free run 2130969511 to 2130969516, so index i holds 2130969511 plus
		 * i.
		 */
		public static int[] attrs_G4 = new int[] {
			2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 
			2130969516
		};
		public static int[] attrs_H4 = new int[] {
			2130968642, 2130968645, 2130969025, 2130969556, 2130969558, 
			2130969605, 2130969643, 2130969644, 2130969645, 2130970021
		};
		public static int[] attrs_I4 = new int[] {
			2130969580, 2130969583
		};
		public static int[] attrs_J4 = new int[] {
			2130968649, 2130968965, 2130969313, 2130969517, 2130969557, 
			2130969741
		};
		public static int[] attrs_K4 = new int[] {
			2130968986, 2130969314
		};
		/**
		 * attrs_L4 is the gap-free run 2130969878 to 2130969880.
		 */
		public static int[] attrs_L4 = new int[] {
			2130969878, 2130969879, 2130969880
		};
		public static int[] attrs_M4 = new int[] {
			16843093, 16843097, 16843173, 2130969439, 2130969701
		};
		public static int[] attrs_S4 = new int[] {
			2130968624, 2130968677, 2130969052, 2130969244, 2130969245, 
			2130969250, 2130969251, 2130969255, 2130969256, 2130969257, 
			2130969269, 2130969270, 2130969271, 2130969272, 2130969303, 
			2130969501
		};
		public static int[] attrs_j5 = new int[] {
			2130969189, 2130969253, 2130969503, 2130969589, 2130969594, 
			2130969596, 2130969701, 2130969709
		};
		/**
		 * attrs_k5 has 36 values: six rows and a first row of six, with four lower-band values at
		 * indices 0 to 3.
		 */
		public static int[] attrs_k5 = new int[] {
			16842931, 16842964, 16842973, 16843039, 2130968720, 2130969004, 
			2130969005, 2130969036, 2130969052, 2130969189, 2130969245, 
			2130969247, 2130969249, 2130969250, 2130969251, 2130969252, 
			2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 
			2130969262, 2130969263, 2130969264, 2130969268, 2130969270, 
			2130969272, 2130969273, 2130969501, 2130969701, 2130969709, 
			2130969826, 2130969827, 2130969828, 2130969829, 2130970000
		};
		public static int[] attrs_l5 = new int[] {
			2130968831, 2130969876
		};
		public static int[] attrs_m5 = new int[] {
			2130968657, 2130969022, 2130969023, 2130969024, 2130969388, 
			2130969490, 2130969498, 2130969562, 2130969571, 2130969585, 
			2130969673, 2130969780, 2130969781, 2130969782, 2130969783, 
			2130969784, 2130970001, 2130970002, 2130970003
		};
		public static int[] attrs_n5 = new int[] {
			16843126, 16843465, 2130969586
		};
		public static int[] attrs_o5 = new int[] {
			2130969810
		};
		public static int[] attrs_p5 = new int[] {
			16842972, 16843551, 2130969355, 2130969557, 2130970054
		};
		public static int[] attrs_q5 = new int[] {
			2130969471
		};
		public static int[] attrs_s5 = new int[] {
			2130969508, 2130970046
		};
		public static int[] attrs_t5 = new int[] {
			2130969588, 2130969595
		};
		public static int[] attrs_u5 = new int[] {
			16842948, 16842987, 16842993, 2130969109, 2130969110, 2130969111, 
			2130969112, 2130969113, 2130969315, 2130969670, 2130969771, 
			2130969799
		};
		public static int[] attrs_w5 = new int[] {
			2130969239
		};
		public static int[] attrs_x5 = new int[] {
			2130968709
		};
		public static int[] attrs_z5 = new int[] {
			16842804, 16843087, 16843088, 2130968677, 2130968987, 2130968990, 
			2130969052, 2130969166, 2130969197, 2130969567, 2130969823, 
			2130969824, 2130969975
		};
		public static int[] attrs_A5 = new int[] {
			16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 
			16843364, 2130968643, 2130968644, 2130968659, 2130968667, 
			2130968677, 2130968836, 2130968917, 2130968989, 2130969173, 
			2130969189, 2130969197, 2130969219, 2130969312, 2130969646, 
			2130969647, 2130969688, 2130969689, 2130969690, 2130969830, 
			2130969841, 2130970041, 2130970055
		};
		/**
		 * attrs_B5 has ten values from 2130968947 to 2130968957 without 2130968952, so index 4 is
		 * 2130968951 and index 5 jumps to 2130968953.
		 */
		public static int[] attrs_B5 = new int[] {
			2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 
			2130968953, 2130968954, 2130968955, 2130968956, 2130968957
		};
		public static int[] attrs_M5 = new int[] {
			2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 
			2130968939, 2130968940, 2130969701, 2130969709, 2130969823, 
			2130969824
		};
		public static int[] attrs_N5 = new int[] {
			16843039, 16843040, 16843840, 2130968677, 2130968704, 2130968946, 
			2130969701, 2130969709
		};
		/**
		 * attrs_T5 has 30 values, five lower-band ones first. Its last three, 2130970013 to
		 * 2130970015, are a gap-free run.
		 */
		public static int[] attrs_T5 = new int[] {
			16842766, 16842788, 16843078, 16843486, 16843487, 2130969187, 
			2130969188, 2130969301, 2130969302, 2130969509, 2130969948, 
			2130969949, 2130969950, 2130969955, 2130969956, 2130969957, 
			2130969961, 2130969962, 2130969963, 2130969964, 2130969965, 
			2130969969, 2130969970, 2130969971, 2130970006, 2130970007, 
			2130970008, 2130970013, 2130970014, 2130970015
		};
		/**
		 * attrs_U5 is the gap-free run 2130969768 to 2130969770.
		 */
		public static int[] attrs_U5 = new int[] {
			2130969768, 2130969769, 2130969770
		};
		public static int[] attrs_V5 = new int[] {
			16843039, 2130968622, 2130968646, 2130968674, 2130968677, 2130968678, 
			2130969052, 2130969491, 2130969701, 2130969709
		};
		public static int[] attrs_g6 = new int[] {
			16842930, 16843126, 16843131, 16843362, 2130969631
		};
		public static int[] attrs_h6 = new int[] {
			16842960, 2130968925
		};
		/**
		 * attrs_i6 repeats attrs_h above value for value, but as its own array object.
		 */
		public static int[] attrs_i6 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
		};
		public static int[] attrs_j6 = new int[] {
			16843161
		};
		public static int[] attrs_k6 = new int[] {
			2130968991
		};
		public static int[] attrs_l6 = new int[] {
			16843044, 16843045, 16843074, 2130969742, 2130969779, 2130969843, 
			2130969844, 2130969846, 2130969958, 2130969959, 2130969960, 
			2130970005, 2130970017, 2130970018
		};
		public static int[] attrs_m6 = new int[] {
			2130970042
		};
		public static int[] attrs_n6 = new int[] {
			16842754, 16842994, 16843087
		};
		/**
		 * attrs_o6 has 27 values drawn from 2130969847 to 2130969875 without 2130969869 and
		 * 2130969872. Index i holds 2130969847 plus i only up to index 21 (2130969868); index 22
		 * is 2130969870 and index 24 is 2130969873.
		 */
		public static int[] attrs_o6 = new int[] {
			2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 
			2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 
			2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 
			2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 
			2130969867, 2130969868, 2130969870, 2130969871, 2130969873, 
			2130969874, 2130969875
		};
		/**
		 * attrs_p6 has 16 values; its last four, 2130969153, 2130969163, 2130969881 and
		 * 2130969936, all occur in attrs_u in the same order.
		 */
		public static int[] attrs_p6 = new int[] {
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 
			16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 
			2130969153, 2130969163, 2130969881, 2130969936
		};
		public static int[] attrs_D6 = new int[] {
			2130969931
		};
		public static int[] attrs_F6 = new int[] {
			16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 
			16843098, 2130968725, 2130968726, 2130968727, 2130968728, 
			2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 
			2130968734, 2130968735, 2130968958, 2130968959, 2130968960, 
			2130968961, 2130968962, 2130968963, 2130968966, 2130968967, 
			2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 
			2130969063, 2130969064, 2130969065, 2130969071, 2130969072, 
			2130969073, 2130969074, 2130969075, 2130969076, 2130969078, 
			2130969079, 2130969083, 2130969191, 2130969192, 2130969193, 
			2130969194, 2130969202, 2130969203, 2130969204, 2130969205, 
			2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 
			2130969615, 2130969616, 2130969617, 2130969633, 2130969634, 
			2130969635, 2130969701, 2130969709, 2130969802, 2130969803, 
			2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 
			2130969838, 2130969839, 2130969840
		};
		public static int[] attrs_a8 = new int[] {
			16842804, 2130969066, 2130969067
		};
		/**
		 * attrs_e8 has 30 values, two lower-band ones at indices 0 and 1. It contains the run
		 * 2130968928 to 2130968933 that also appears in attrs_a.
		 */
		public static int[] attrs_e8 = new int[] {
			16842927, 16843072, 2130968744, 2130968844, 2130968845, 2130968928, 
			2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 
			2130969408, 2130969410, 2130969492, 2130969501, 2130969565, 
			2130969566, 2130969631, 2130969831, 2130969833, 2130969834, 
			2130969976, 2130969980, 2130969981, 2130969982, 2130969983, 
			2130969984, 2130969985, 2130969987, 2130969988
		};
		public static int[] attrs_f8 = new int[] {
			16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 
			16843087, 2130968677, 2130969739
		};
		/**
		 * attrs_g8 is the lower-band stretch 16843552 to 16843560, then 16843770 and 16843840,
		 * closed by the single upper-band value 2130970019.
		 */
		public static int[] attrs_g8 = new int[] {
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 
			16843559, 16843560, 16843770, 16843840, 2130970019
		};
		public static int[] attrs_h8 = new int[] {
			16842960, 2130968665, 2130968921, 2130968922, 2130969041, 
			2130969314, 2130969554, 2130969605, 2130969800, 2130970020, 
			2130970022
		};
		public static int[] attrs_i8 = new int[] {
			2130968925, 2130969659, 2130969660, 2130969661, 2130969662
		};
		public static int[] attrs_j8 = new int[] {
			16842752, 16842970, 2130969590, 2130969593, 2130969946
		};
		public static int[] attrs_k8 = new int[] {
			16842964, 2130968677, 2130968678
		};
		/**
		 * attrs_l8's one value, 16842948, is also the first value of attrs_M1, attrs_N1, attrs_P1,
		 * attrs_u2 and attrs_u5.
		 */
		public static int[] attrs_l8 = new int[] {
			16842948
		};
		/**
		 * attrs_m8 begins with 16842960, as attrs_h6 and attrs_h8 do, and all three of its values
		 * are lower-band.
		 */
		public static int[] attrs_m8 = new int[] {
			16842960, 16842994, 16842995
		};

}
