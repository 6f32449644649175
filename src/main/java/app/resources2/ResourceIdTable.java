/*
 * Provides fixed lookup data and no behavior: 143 int arrays, ATTRS_1 through ATTRS_143, plus int
 * constants that give positions inside some of those arrays. A caller reads an array field and
 * picks an entry with the constant whose name carries the same array number. For example,
 * ATTRS_30[ATTRS_30_INDEX_41] yields 2130969915, the last of ATTRS_30's 42 entries. The constants
 * are compile-time constants. The arrays are created once, when the class is initialized, and are
 * then shared by all readers. There is no method, so there is no call order; the one rule is to
 * pair each position constant with its own array.
 */
package app.resources2;

/**
 * Styleable attribute arrays together with the index constants of their
 * entries: {@code ATTRS_n_INDEX_m} is the position {@code m} inside the
 * array {@code ATTRS_n}.
 */
public final class ResourceIdTable {

	/**
	 * The position constants are mixed across arrays rather than grouped, so find one by its full
	 * name. Each is a static final int set from a literal, which makes it a constant variable: the
	 * compiler copies its value into the classes that use it. After a value here changes, those
	 * classes must be recompiled or they keep the old number. Reading only these constants does
	 * not initialize the class. Example: ATTRS_24_INDEX_3 picks 2130968669 out of ATTRS_24.
	 */
	public static final int ATTRS_24_INDEX_3 = 3;
	/**
	 * ATTRS_30 holds 42 entries, indices 0 to 41. Its constants cover every index except 2 and 38,
	 * so ATTRS_30[2], which is 16842904, has no named position. Index 25 selects 2130968836.
	 */
	public static final int ATTRS_30_INDEX_25 = 25;
	/**
	 * Index 23 is the last slot of ATTRS_35, which has 24 entries, and it reads 2130969988. A
	 * larger index into this array throws ArrayIndexOutOfBoundsException; it does not wrap around.
	 */
	public static final int ATTRS_35_INDEX_23 = 23;
	/**
	 * ATTRS_121 has 10 entries, and there is a constant for each index from 0 to 9. Index 9 gives
	 * 2130969697 and index 8 gives 2130969689. The same two values sit at indices 21 and 22 of
	 * ATTRS_24, so a position only has meaning together with the array named in its constant.
	 */
	public static final int ATTRS_121_INDEX_9 = 9;
	/**
	 * ATTRS_133 has 74 entries, the most of any array that has position constants here. Index 49
	 * reads 2130969212. Its constants run from 0 to 61 and from 64 to 73, so the entries at 62 and
	 * 63 (2130969689 and 2130969697) have no named position.
	 */
	public static final int ATTRS_133_INDEX_49 = 49;
	public static final int ATTRS_24_INDEX_4 = 4;
	public static final int ATTRS_30_INDEX_26 = 26;
	public static final int ATTRS_77_INDEX_1 = 1;
	/**
	 * ATTRS_86 and ATTRS_87 differ only at index 0, where they hold 16843958 and 16842804. Indices
	 * 1 and 2 hold 16844159 and 2130969386 in both, so ATTRS_86_INDEX_1 and ATTRS_87_INDEX_1 read
	 * equal values from two separate arrays.
	 */
	public static final int ATTRS_86_INDEX_0 = 0;
	/**
	 * ATTRS_132 has a single entry, 2130969905, so 0 is its only valid position; index 1 would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_132_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_50 = 50;
	public static final int ATTRS_24_INDEX_5 = 5;
	public static final int ATTRS_30_INDEX_27 = 27;
	public static final int ATTRS_36_INDEX_0 = 0;
	public static final int ATTRS_77_INDEX_2 = 2;
	public static final int ATTRS_86_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_51 = 51;
	public static final int ATTRS_24_INDEX_6 = 6;
	public static final int ATTRS_30_INDEX_28 = 28;
	public static final int ATTRS_36_INDEX_1 = 1;
	public static final int ATTRS_77_INDEX_3 = 3;
	public static final int ATTRS_86_INDEX_2 = 2;
	/**
	 * ATTRS_108 holds only 2130969462. The same value sits at index 1 of ATTRS_34, so
	 * ATTRS_108_INDEX_0 and ATTRS_34_INDEX_1 select one number from different arrays.
	 */
	public static final int ATTRS_108_INDEX_0 = 0;
	/**
	 * Index 0 of ATTRS_133 reads 16842766. ATTRS_133 lists its values in ascending order, so the
	 * seven entries below 2130968728 take indices 0 to 6 and the rest start at index 7.
	 */
	public static final int ATTRS_133_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_52 = 52;
	public static final int ATTRS_24_INDEX_7 = 7;
	public static final int ATTRS_30_INDEX_29 = 29;
	public static final int ATTRS_77_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_53 = 53;
	public static final int ATTRS_24_INDEX_8 = 8;
	public static final int ATTRS_30_INDEX_30 = 30;
	public static final int ATTRS_77_INDEX_5 = 5;
	public static final int ATTRS_87_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_54 = 54;
	/**
	 * ATTRS_20 has 27 entries, and there is a constant for each index from 0 to 26. Index 0 reads
	 * 2130968648 and index 26 reads 2130970052.
	 */
	public static final int ATTRS_20_INDEX_0 = 0;
	public static final int ATTRS_24_INDEX_9 = 9;
	public static final int ATTRS_30_INDEX_31 = 31;
	public static final int ATTRS_77_INDEX_7 = 7;
	public static final int ATTRS_87_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_55 = 55;
	public static final int ATTRS_20_INDEX_1 = 1;
	public static final int ATTRS_24_INDEX_10 = 10;
	public static final int ATTRS_30_INDEX_32 = 32;
	public static final int ATTRS_70_INDEX_0 = 0;
	public static final int ATTRS_77_INDEX_8 = 8;
	public static final int ATTRS_87_INDEX_2 = 2;
	/**
	 * ATTRS_111 holds 12 entries, but only index 0 has a constant here; it reads 16842948.
	 * Positions 1 to 11 have no named constant in this class.
	 */
	public static final int ATTRS_111_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_56 = 56;
	public static final int ATTRS_20_INDEX_2 = 2;
	public static final int ATTRS_24_INDEX_11 = 11;
	public static final int ATTRS_30_INDEX_33 = 33;
	public static final int ATTRS_70_INDEX_1 = 1;
	public static final int ATTRS_77_INDEX_9 = 9;
	public static final int ATTRS_128_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_57 = 57;
	public static final int ATTRS_20_INDEX_3 = 3;
	public static final int ATTRS_24_INDEX_12 = 12;
	public static final int ATTRS_30_INDEX_34 = 34;
	public static final int ATTRS_70_INDEX_2 = 2;
	public static final int ATTRS_77_INDEX_10 = 10;
	public static final int ATTRS_133_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_58 = 58;
	public static final int ATTRS_20_INDEX_4 = 4;
	public static final int ATTRS_24_INDEX_13 = 13;
	public static final int ATTRS_30_INDEX_35 = 35;
	/**
	 * ATTRS_89 has five entries, named by indices 0 to 4; index 0 reads 2130969406. Its values are
	 * not consecutive, since index 1 reads 2130969408.
	 */
	public static final int ATTRS_89_INDEX_0 = 0;
	public static final int ATTRS_113_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_59 = 59;
	public static final int ATTRS_20_INDEX_5 = 5;
	public static final int ATTRS_24_INDEX_14 = 14;
	public static final int ATTRS_30_INDEX_36 = 36;
	public static final int ATTRS_78_INDEX_0 = 0;
	public static final int ATTRS_89_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_60 = 60;
	public static final int ATTRS_20_INDEX_6 = 6;
	public static final int ATTRS_24_INDEX_15 = 15;
	public static final int ATTRS_30_INDEX_37 = 37;
	/**
	 * ATTRS_72 holds 2130968662 to 2130968665 and then 2130968669. Index 4, named later as
	 * ATTRS_72_INDEX_4, reads 2130968669 and not 2130968666, so an entry cannot be worked out from
	 * the first value plus its index.
	 */
	public static final int ATTRS_72_INDEX_0 = 0;
	public static final int ATTRS_78_INDEX_1 = 1;
	public static final int ATTRS_89_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_61 = 61;
	public static final int ATTRS_20_INDEX_7 = 7;
	public static final int ATTRS_24_INDEX_16 = 16;
	/**
	 * Index 39 of ATTRS_30 reads 2130969730. The named positions jump from 37 to 39, so slot 38,
	 * which holds 2130969697, is skipped.
	 */
	public static final int ATTRS_30_INDEX_39 = 39;
	public static final int ATTRS_72_INDEX_1 = 1;
	public static final int ATTRS_78_INDEX_2 = 2;
	public static final int ATTRS_89_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_10 = 10;
	/**
	 * ATTRS_133_INDEX_61 is followed by this constant, which leaves indices 62 and 63 unnamed.
	 * Index 64 reads 2130969779.
	 */
	public static final int ATTRS_133_INDEX_64 = 64;
	public static final int ATTRS_20_INDEX_8 = 8;
	public static final int ATTRS_24_INDEX_17 = 17;
	public static final int ATTRS_30_INDEX_40 = 40;
	public static final int ATTRS_72_INDEX_2 = 2;
	public static final int ATTRS_78_INDEX_3 = 3;
	public static final int ATTRS_89_INDEX_4 = 4;
	/**
	 * ATTRS_116 holds ten values from 2130968948 to 2130968958, without 2130968953. Index 5
	 * therefore reads 2130968954, not 2130968948 + 5. Indices 0 to 9 are all named.
	 */
	public static final int ATTRS_116_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_11 = 11;
	public static final int ATTRS_133_INDEX_65 = 65;
	public static final int ATTRS_20_INDEX_9 = 9;
	public static final int ATTRS_24_INDEX_18 = 18;
	public static final int ATTRS_30_INDEX_41 = 41;
	public static final int ATTRS_72_INDEX_3 = 3;
	public static final int ATTRS_78_INDEX_4 = 4;
	public static final int ATTRS_116_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_66 = 66;
	public static final int ATTRS_20_INDEX_10 = 10;
	public static final int ATTRS_24_INDEX_19 = 19;
	public static final int ATTRS_72_INDEX_4 = 4;
	public static final int ATTRS_78_INDEX_5 = 5;
	public static final int ATTRS_116_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_13 = 13;
	public static final int ATTRS_133_INDEX_67 = 67;
	public static final int ATTRS_20_INDEX_11 = 11;
	public static final int ATTRS_24_INDEX_20 = 20;
	/**
	 * ATTRS_49 = {2130968694, 2130968695}. Index 0 reads the same value as the single entry of
	 * ATTRS_51.
	 */
	public static final int ATTRS_49_INDEX_0 = 0;
	public static final int ATTRS_78_INDEX_6 = 6;
	public static final int ATTRS_116_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_14 = 14;
	public static final int ATTRS_133_INDEX_68 = 68;
	public static final int ATTRS_20_INDEX_12 = 12;
	public static final int ATTRS_24_INDEX_21 = 21;
	/**
	 * ATTRS_32 = {2130969241, 2130969243, 2130969244}, and its three constants cover every slot.
	 * Index 1 reads 2130969243, because the values skip 2130969242.
	 */
	public static final int ATTRS_32_INDEX_0 = 0;
	public static final int ATTRS_49_INDEX_1 = 1;
	public static final int ATTRS_78_INDEX_7 = 7;
	public static final int ATTRS_116_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_15 = 15;
	public static final int ATTRS_133_INDEX_69 = 69;
	public static final int ATTRS_20_INDEX_13 = 13;
	/**
	 * ATTRS_24 has 24 entries. Its constants cover 0 to 21 and 23, which leaves 22 (2130969697)
	 * unnamed. Index 23 is the last slot and reads 2130969721.
	 */
	public static final int ATTRS_24_INDEX_23 = 23;
	public static final int ATTRS_32_INDEX_1 = 1;
	public static final int ATTRS_74_INDEX_0 = 0;
	public static final int ATTRS_78_INDEX_8 = 8;
	public static final int ATTRS_116_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_16 = 16;
	public static final int ATTRS_133_INDEX_70 = 70;
	public static final int ATTRS_20_INDEX_14 = 14;
	public static final int ATTRS_32_INDEX_2 = 2;
	public static final int ATTRS_50_INDEX_0 = 0;
	public static final int ATTRS_74_INDEX_1 = 1;
	public static final int ATTRS_78_INDEX_9 = 9;
	public static final int ATTRS_116_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_17 = 17;
	public static final int ATTRS_133_INDEX_71 = 71;
	public static final int ATTRS_20_INDEX_15 = 15;
	public static final int ATTRS_50_INDEX_1 = 1;
	public static final int ATTRS_74_INDEX_2 = 2;
	public static final int ATTRS_116_INDEX_7 = 7;
	public static final int ATTRS_130_INDEX_10 = 10;
	public static final int ATTRS_133_INDEX_18 = 18;
	public static final int ATTRS_133_INDEX_72 = 72;
	public static final int ATTRS_20_INDEX_16 = 16;
	/**
	 * ATTRS_33 = {2130968832, 2130968835}, so index 1 reads 2130968835. ATTRS_34 begins with
	 * 2130968833, which falls between these two values.
	 */
	public static final int ATTRS_33_INDEX_0 = 0;
	public static final int ATTRS_50_INDEX_2 = 2;
	public static final int ATTRS_74_INDEX_3 = 3;
	public static final int ATTRS_79_INDEX_0 = 0;
	public static final int ATTRS_116_INDEX_8 = 8;
	public static final int ATTRS_130_INDEX_11 = 11;
	public static final int ATTRS_133_INDEX_19 = 19;
	/**
	 * Index 73 is the last slot of ATTRS_133, which has 74 entries, and it reads 2130969813. It is
	 * the largest position constant in the class.
	 */
	public static final int ATTRS_133_INDEX_73 = 73;
	public static final int ATTRS_20_INDEX_17 = 17;
	/**
	 * This is the only constant for ATTRS_27. Index 3 selects 2130968766 out of its 13 entries.
	 * ATTRS_27 shares several values with ATTRS_117 at other positions: 2130968935 is at index 8
	 * here but at index 0 in ATTRS_117.
	 */
	public static final int ATTRS_27_INDEX_3 = 3;
	public static final int ATTRS_33_INDEX_1 = 1;
	public static final int ATTRS_50_INDEX_3 = 3;
	public static final int ATTRS_74_INDEX_4 = 4;
	public static final int ATTRS_79_INDEX_1 = 1;
	public static final int ATTRS_116_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_20 = 20;
	public static final int ATTRS_20_INDEX_18 = 18;
	public static final int ATTRS_50_INDEX_4 = 4;
	public static final int ATTRS_74_INDEX_5 = 5;
	public static final int ATTRS_79_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_13 = 13;
	public static final int ATTRS_133_INDEX_21 = 21;
	/**
	 * ATTRS_134 = {16842804, 2130969082, 2130969083}, and constants 0 to 2 cover all three
	 * entries. 16842804 also sits at index 0 of other arrays, such as ATTRS_30 and ATTRS_87.
	 */
	public static final int ATTRS_134_INDEX_0 = 0;
	public static final int ATTRS_20_INDEX_19 = 19;
	public static final int ATTRS_28_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_0 = 0;
	public static final int ATTRS_50_INDEX_5 = 5;
	public static final int ATTRS_74_INDEX_6 = 6;
	public static final int ATTRS_79_INDEX_3 = 3;
	/**
	 * ATTRS_99 has five entries, and there is a constant for each index from 0 to 4. Index 4 reads
	 * 2130969689, which is index 37 in ATTRS_30 and index 3 in ATTRS_23.
	 */
	public static final int ATTRS_99_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_0 = 0;
	public static final int ATTRS_130_INDEX_14 = 14;
	public static final int ATTRS_133_INDEX_22 = 22;
	public static final int ATTRS_134_INDEX_1 = 1;
	public static final int ATTRS_20_INDEX_20 = 20;
	public static final int ATTRS_34_INDEX_1 = 1;
	public static final int ATTRS_50_INDEX_6 = 6;
	public static final int ATTRS_79_INDEX_4 = 4;
	public static final int ATTRS_99_INDEX_1 = 1;
	public static final int ATTRS_117_INDEX_1 = 1;
	public static final int ATTRS_130_INDEX_15 = 15;
	public static final int ATTRS_133_INDEX_23 = 23;
	public static final int ATTRS_134_INDEX_2 = 2;
	public static final int ATTRS_20_INDEX_21 = 21;
	public static final int ATTRS_34_INDEX_2 = 2;
	public static final int ATTRS_50_INDEX_7 = 7;
	/**
	 * Index 0 of ATTRS_75 reads 16842964. ATTRS_75 holds 16843191 to 16843194 at indices 1 to 4;
	 * the same four values open ATTRS_78 at indices 0 to 3, so the two arrays name them with
	 * positions that differ by one.
	 */
	public static final int ATTRS_75_INDEX_0 = 0;
	public static final int ATTRS_79_INDEX_5 = 5;
	public static final int ATTRS_99_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_16 = 16;
	public static final int ATTRS_133_INDEX_24 = 24;
	public static final int ATTRS_20_INDEX_22 = 22;
	public static final int ATTRS_30_INDEX_0 = 0;
	public static final int ATTRS_50_INDEX_8 = 8;
	public static final int ATTRS_75_INDEX_1 = 1;
	public static final int ATTRS_79_INDEX_6 = 6;
	public static final int ATTRS_99_INDEX_3 = 3;
	public static final int ATTRS_117_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_17 = 17;
	public static final int ATTRS_133_INDEX_25 = 25;
	public static final int ATTRS_20_INDEX_23 = 23;
	public static final int ATTRS_30_INDEX_1 = 1;
	public static final int ATTRS_35_INDEX_0 = 0;
	public static final int ATTRS_50_INDEX_9 = 9;
	public static final int ATTRS_75_INDEX_2 = 2;
	public static final int ATTRS_79_INDEX_7 = 7;
	public static final int ATTRS_99_INDEX_4 = 4;
	public static final int ATTRS_117_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_18 = 18;
	public static final int ATTRS_133_INDEX_26 = 26;
	public static final int ATTRS_20_INDEX_24 = 24;
	public static final int ATTRS_30_INDEX_3 = 3;
	public static final int ATTRS_35_INDEX_1 = 1;
	public static final int ATTRS_50_INDEX_10 = 10;
	public static final int ATTRS_75_INDEX_3 = 3;
	/**
	 * ATTRS_79 has 13 entries. Its constants are 0 to 7, 11 and 12, so 8, 9 and 10 are unnamed.
	 * Index 11 reads 2130969798 and index 12 reads 2130969799.
	 */
	public static final int ATTRS_79_INDEX_11 = 11;
	public static final int ATTRS_117_INDEX_5 = 5;
	public static final int ATTRS_130_INDEX_19 = 19;
	public static final int ATTRS_133_INDEX_27 = 27;
	public static final int ATTRS_20_INDEX_25 = 25;
	public static final int ATTRS_30_INDEX_4 = 4;
	public static final int ATTRS_35_INDEX_2 = 2;
	public static final int ATTRS_50_INDEX_11 = 11;
	public static final int ATTRS_75_INDEX_4 = 4;
	public static final int ATTRS_79_INDEX_12 = 12;
	/**
	 * ATTRS_100 has 16 entries, and there is a constant for each index from 0 to 15. Index 0 reads
	 * 2130968615; the last one, index 15, reads 2130969495.
	 */
	public static final int ATTRS_100_INDEX_0 = 0;
	public static final int ATTRS_117_INDEX_6 = 6;
	public static final int ATTRS_130_INDEX_20 = 20;
	public static final int ATTRS_133_INDEX_28 = 28;
	public static final int ATTRS_20_INDEX_26 = 26;
	public static final int ATTRS_30_INDEX_5 = 5;
	public static final int ATTRS_35_INDEX_3 = 3;
	public static final int ATTRS_50_INDEX_12 = 12;
	public static final int ATTRS_75_INDEX_5 = 5;
	public static final int ATTRS_100_INDEX_1 = 1;
	/**
	 * ATTRS_117 has 11 entries. Its named positions are 0 to 6, then 9 and 10. Index 9 reads
	 * 2130969798. Indices 7 and 8, which hold 2130969689 and 2130969697, have no constant.
	 */
	public static final int ATTRS_117_INDEX_9 = 9;
	public static final int ATTRS_130_INDEX_21 = 21;
	public static final int ATTRS_133_INDEX_29 = 29;
	public static final int ATTRS_30_INDEX_6 = 6;
	public static final int ATTRS_35_INDEX_4 = 4;
	/**
	 * ATTRS_50 has 17 entries, and its constants cover 0 to 12 plus 15 and 16. Index 15 reads
	 * 2130969730. The same value sits at index 39 of ATTRS_30, so equal values do not mean equal
	 * positions.
	 */
	public static final int ATTRS_50_INDEX_15 = 15;
	public static final int ATTRS_75_INDEX_6 = 6;
	public static final int ATTRS_80_INDEX_0 = 0;
	public static final int ATTRS_100_INDEX_2 = 2;
	public static final int ATTRS_117_INDEX_10 = 10;
	public static final int ATTRS_130_INDEX_22 = 22;
	public static final int ATTRS_133_INDEX_30 = 30;
	/**
	 * ATTRS_21 has 10 entries, and its constants start at 1, so index 0, which holds 16843065, has
	 * no named position. Index 1 reads 2130969203. The run ends at index 9, which holds
	 * 2130970012.
	 */
	public static final int ATTRS_21_INDEX_1 = 1;
	public static final int ATTRS_30_INDEX_7 = 7;
	public static final int ATTRS_35_INDEX_5 = 5;
	public static final int ATTRS_50_INDEX_16 = 16;
	public static final int ATTRS_75_INDEX_7 = 7;
	public static final int ATTRS_80_INDEX_1 = 1;
	public static final int ATTRS_100_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_23 = 23;
	public static final int ATTRS_133_INDEX_31 = 31;
	public static final int ATTRS_21_INDEX_2 = 2;
	public static final int ATTRS_30_INDEX_8 = 8;
	public static final int ATTRS_35_INDEX_6 = 6;
	public static final int ATTRS_75_INDEX_8 = 8;
	public static final int ATTRS_80_INDEX_2 = 2;
	public static final int ATTRS_100_INDEX_4 = 4;
	/**
	 * ATTRS_118 has 8 entries, and only positions 2 to 6 are named. Index 2 reads 16843840. The
	 * first five entries of ATTRS_118 equal the first five of ATTRS_24, so ATTRS_24_INDEX_2 and
	 * this constant select the same value from different arrays.
	 */
	public static final int ATTRS_118_INDEX_2 = 2;
	public static final int ATTRS_130_INDEX_24 = 24;
	public static final int ATTRS_133_INDEX_32 = 32;
	public static final int ATTRS_21_INDEX_3 = 3;
	public static final int ATTRS_30_INDEX_9 = 9;
	public static final int ATTRS_35_INDEX_7 = 7;
	public static final int ATTRS_51_INDEX_0 = 0;
	public static final int ATTRS_75_INDEX_9 = 9;
	public static final int ATTRS_80_INDEX_3 = 3;
	public static final int ATTRS_100_INDEX_5 = 5;
	public static final int ATTRS_118_INDEX_3 = 3;
	public static final int ATTRS_130_INDEX_25 = 25;
	public static final int ATTRS_133_INDEX_33 = 33;
	/**
	 * ATTRS_11 has 9 entries, and constants 0 to 8 name each one. Index 0 reads 16842964 and index
	 * 8 reads 2130969796.
	 */
	public static final int ATTRS_11_INDEX_0 = 0;
	public static final int ATTRS_21_INDEX_4 = 4;
	public static final int ATTRS_30_INDEX_10 = 10;
	public static final int ATTRS_35_INDEX_8 = 8;
	public static final int ATTRS_75_INDEX_10 = 10;
	public static final int ATTRS_80_INDEX_4 = 4;
	public static final int ATTRS_100_INDEX_6 = 6;
	public static final int ATTRS_118_INDEX_4 = 4;
	public static final int ATTRS_130_INDEX_26 = 26;
	public static final int ATTRS_133_INDEX_34 = 34;
	public static final int ATTRS_11_INDEX_1 = 1;
	public static final int ATTRS_21_INDEX_5 = 5;
	public static final int ATTRS_30_INDEX_11 = 11;
	public static final int ATTRS_35_INDEX_9 = 9;
	public static final int ATTRS_75_INDEX_11 = 11;
	/**
	 * ATTRS_80 has 11 entries. Its constants skip index 5, which holds 2130968756. Index 6 reads
	 * 2130968784.
	 */
	public static final int ATTRS_80_INDEX_6 = 6;
	public static final int ATTRS_100_INDEX_7 = 7;
	public static final int ATTRS_118_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_35 = 35;
	public static final int ATTRS_11_INDEX_2 = 2;
	public static final int ATTRS_21_INDEX_6 = 6;
	public static final int ATTRS_30_INDEX_12 = 12;
	public static final int ATTRS_35_INDEX_10 = 10;
	public static final int ATTRS_75_INDEX_12 = 12;
	public static final int ATTRS_80_INDEX_7 = 7;
	public static final int ATTRS_100_INDEX_8 = 8;
	public static final int ATTRS_118_INDEX_6 = 6;
	/**
	 * Index 0 of ATTRS_131 reads 16842901. The first six entries of ATTRS_131 (16842901 to
	 * 16842907, without 16842905) take indices 0 to 5.
	 */
	public static final int ATTRS_131_INDEX_0 = 0;
	public static final int ATTRS_133_INDEX_36 = 36;
	public static final int ATTRS_11_INDEX_3 = 3;
	public static final int ATTRS_21_INDEX_7 = 7;
	public static final int ATTRS_30_INDEX_13 = 13;
	public static final int ATTRS_35_INDEX_11 = 11;
	public static final int ATTRS_75_INDEX_13 = 13;
	public static final int ATTRS_80_INDEX_8 = 8;
	public static final int ATTRS_100_INDEX_9 = 9;
	public static final int ATTRS_131_INDEX_1 = 1;
	public static final int ATTRS_133_INDEX_37 = 37;
	public static final int ATTRS_11_INDEX_4 = 4;
	public static final int ATTRS_21_INDEX_8 = 8;
	public static final int ATTRS_30_INDEX_14 = 14;
	public static final int ATTRS_35_INDEX_12 = 12;
	/**
	 * ATTRS_55 = {16843017, 16843264, 2130969186}, and constants 0 to 2 cover all three entries.
	 */
	public static final int ATTRS_55_INDEX_0 = 0;
	public static final int ATTRS_75_INDEX_14 = 14;
	public static final int ATTRS_80_INDEX_9 = 9;
	public static final int ATTRS_100_INDEX_10 = 10;
	public static final int ATTRS_131_INDEX_2 = 2;
	public static final int ATTRS_133_INDEX_38 = 38;
	public static final int ATTRS_11_INDEX_5 = 5;
	public static final int ATTRS_21_INDEX_9 = 9;
	public static final int ATTRS_30_INDEX_15 = 15;
	public static final int ATTRS_35_INDEX_13 = 13;
	public static final int ATTRS_55_INDEX_1 = 1;
	public static final int ATTRS_75_INDEX_15 = 15;
	public static final int ATTRS_80_INDEX_10 = 10;
	public static final int ATTRS_100_INDEX_11 = 11;
	public static final int ATTRS_131_INDEX_3 = 3;
	public static final int ATTRS_133_INDEX_39 = 39;
	public static final int ATTRS_11_INDEX_6 = 6;
	public static final int ATTRS_30_INDEX_16 = 16;
	public static final int ATTRS_35_INDEX_14 = 14;
	public static final int ATTRS_55_INDEX_2 = 2;
	public static final int ATTRS_75_INDEX_16 = 16;
	public static final int ATTRS_100_INDEX_12 = 12;
	public static final int ATTRS_121_INDEX_0 = 0;
	public static final int ATTRS_131_INDEX_4 = 4;
	public static final int ATTRS_133_INDEX_40 = 40;
	public static final int ATTRS_11_INDEX_7 = 7;
	public static final int ATTRS_30_INDEX_17 = 17;
	public static final int ATTRS_35_INDEX_15 = 15;
	/**
	 * ATTRS_75 has 22 entries. Its constants cover 0 to 16 and 19 to 21, so 17 and 18 (2130969689
	 * and 2130969697) are unnamed. Index 19 reads 2130969798.
	 */
	public static final int ATTRS_75_INDEX_19 = 19;
	public static final int ATTRS_100_INDEX_13 = 13;
	public static final int ATTRS_121_INDEX_1 = 1;
	public static final int ATTRS_131_INDEX_5 = 5;
	public static final int ATTRS_133_INDEX_41 = 41;
	public static final int ATTRS_11_INDEX_8 = 8;
	/**
	 * ATTRS_23 has five entries, but only indices 0 to 2 are named. Index 0 reads 16843072, while
	 * the last two entries, 2130969689 and 2130969697, have no constant.
	 */
	public static final int ATTRS_23_INDEX_0 = 0;
	public static final int ATTRS_30_INDEX_18 = 18;
	public static final int ATTRS_35_INDEX_16 = 16;
	public static final int ATTRS_75_INDEX_20 = 20;
	public static final int ATTRS_100_INDEX_14 = 14;
	public static final int ATTRS_121_INDEX_2 = 2;
	public static final int ATTRS_131_INDEX_6 = 6;
	public static final int ATTRS_133_INDEX_42 = 42;
	public static final int ATTRS_23_INDEX_1 = 1;
	public static final int ATTRS_30_INDEX_19 = 19;
	public static final int ATTRS_35_INDEX_17 = 17;
	public static final int ATTRS_75_INDEX_21 = 21;
	/**
	 * ATTRS_83 = {2130968756, 2130970046}. 2130970046 is index 1 here, index 10 in ATTRS_80 and
	 * the only entry of ATTRS_128. So ATTRS_83_INDEX_1, ATTRS_80_INDEX_10 and ATTRS_128_INDEX_0
	 * all read it, each from its own array.
	 */
	public static final int ATTRS_83_INDEX_0 = 0;
	public static final int ATTRS_100_INDEX_15 = 15;
	public static final int ATTRS_121_INDEX_3 = 3;
	public static final int ATTRS_131_INDEX_7 = 7;
	public static final int ATTRS_133_INDEX_43 = 43;
	public static final int ATTRS_23_INDEX_2 = 2;
	public static final int ATTRS_30_INDEX_20 = 20;
	public static final int ATTRS_35_INDEX_18 = 18;
	public static final int ATTRS_83_INDEX_1 = 1;
	public static final int ATTRS_121_INDEX_4 = 4;
	public static final int ATTRS_131_INDEX_8 = 8;
	public static final int ATTRS_133_INDEX_44 = 44;
	public static final int ATTRS_13_INDEX_0 = 0;
	public static final int ATTRS_30_INDEX_21 = 21;
	public static final int ATTRS_35_INDEX_19 = 19;
	/**
	 * ATTRS_76 = {16842766, 2130968790, 2130969686, 2130969754}, and indices 0 to 3 are all named.
	 */
	public static final int ATTRS_76_INDEX_0 = 0;
	public static final int ATTRS_121_INDEX_5 = 5;
	public static final int ATTRS_131_INDEX_9 = 9;
	public static final int ATTRS_133_INDEX_45 = 45;
	public static final int ATTRS_13_INDEX_1 = 1;
	public static final int ATTRS_24_INDEX_0 = 0;
	public static final int ATTRS_30_INDEX_22 = 22;
	public static final int ATTRS_35_INDEX_20 = 20;
	public static final int ATTRS_76_INDEX_1 = 1;
	/**
	 * ATTRS_84 holds just the pair 2130969689 and 2130969697, at indices 0 and 1. The same pair
	 * appears at two adjacent but different positions in many other arrays, such as 37 and 38 in
	 * ATTRS_30.
	 */
	public static final int ATTRS_84_INDEX_0 = 0;
	public static final int ATTRS_121_INDEX_6 = 6;
	public static final int ATTRS_131_INDEX_10 = 10;
	public static final int ATTRS_133_INDEX_46 = 46;
	public static final int ATTRS_13_INDEX_2 = 2;
	public static final int ATTRS_24_INDEX_1 = 1;
	public static final int ATTRS_30_INDEX_23 = 23;
	public static final int ATTRS_35_INDEX_21 = 21;
	public static final int ATTRS_76_INDEX_2 = 2;
	public static final int ATTRS_84_INDEX_1 = 1;
	public static final int ATTRS_121_INDEX_7 = 7;
	/**
	 * ATTRS_131 has 16 entries. Its named positions are 0 to 10, 12 and 14. Index 12 reads
	 * 2130969173. Indices 11 (16844165), 13 and 15 have no constant.
	 */
	public static final int ATTRS_131_INDEX_12 = 12;
	public static final int ATTRS_133_INDEX_47 = 47;
	public static final int ATTRS_24_INDEX_2 = 2;
	public static final int ATTRS_30_INDEX_24 = 24;
	public static final int ATTRS_35_INDEX_22 = 22;
	public static final int ATTRS_76_INDEX_3 = 3;
	public static final int ATTRS_121_INDEX_8 = 8;
	public static final int ATTRS_131_INDEX_14 = 14;
	/**
	 * This is the last constant declared; index 48 of ATTRS_133 reads 2130969211. The arrays below
	 * are not constant variables, so they are created in declaration order when the class is first
	 * initialized.
	 */
	public static final int ATTRS_133_INDEX_48 = 48;

	/**
	 * ATTRS_1 holds 29 entries in ascending order, and no position constant in this class names
	 * any of them. Like every array here, it is a public static final int[]. Final fixes only the
	 * reference, so a write such as ATTRS_1[0] = x changes the one shared array that every reader
	 * sees. Take loop bounds from ATTRS_1.length.
	 */
	public static final int[] ATTRS_1 = { 2130968660, 2130968667, 2130968668,
			2130968929, 2130968930, 2130968931, 2130968932, 2130968933,
			2130968934, 2130969008, 2130969032, 2130969033, 2130969068,
			2130969198, 2130969206, 2130969214, 2130969215, 2130969219,
			2130969239, 2130969262, 2130969405, 2130969563, 2130969623,
			2130969631, 2130969632, 2130969806, 2130969810, 2130969972,
			2130969986 };

	/**
	 * This one-entry array holds 16842931, which also opens ATTRS_44, ATTRS_69 and ATTRS_102 at
	 * index 0.
	 */
	public static final int[] ATTRS_2 = { 16842931 };

	/**
	 * This single entry, 16843071, is also index 0 of ATTRS_27 and index 3 of ATTRS_133.
	 */
	public static final int[] ATTRS_3 = { 16843071 };

	/**
	 * This array is empty. Its length is 0, so a for-each loop over it runs no iterations, and any
	 * index, 0 included, throws ArrayIndexOutOfBoundsException. ATTRS_14 is also empty but is a
	 * separate object, so ATTRS_4 == ATTRS_14 is false while Arrays.equals returns true.
	 */
	public static final int[] ATTRS_4 = {};

	/**
	 * ATTRS_5 shares five of its six values with ATTRS_1 (all but 2130968843), at different
	 * positions. For example, 2130969198 is index 3 here and index 13 in ATTRS_1.
	 */
	public static final int[] ATTRS_5 = { 2130968660, 2130968667, 2130968843,
			2130969198, 2130969810, 2130969986 };

	public static final int[] ATTRS_6 = { 2130969097, 2130969246 };

	public static final int[] ATTRS_7 = { 16842994, 2130968749, 2130968752,
			2130969393, 2130969394, 2130969558, 2130969733, 2130969752 };

	/**
	 * ATTRS_8 and ATTRS_124 hold the same six values in the same order, but they are separate
	 * array objects. Comparing them with == gives false, and a write into one does not show in the
	 * other.
	 */
	public static final int[] ATTRS_8 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };

	public static final int[] ATTRS_9 = { 16842960, 16843161 };

	public static final int[] ATTRS_10 = { 16843161, 16843849, 16843850,
			16843851 };

	public static final int[] ATTRS_11 = { 16842964, 16843919, 16844096,
			2130969068, 2130969098, 2130969382, 2130969383, 2130969384,
			2130969796 };

	public static final int[] ATTRS_12 = { 2130969787, 2130969788, 2130969792,
			2130969793 };

	/**
	 * ATTRS_13's three values are consecutive integers, and ATTRS_13_INDEX_0 to ATTRS_13_INDEX_2
	 * cover them, so ATTRS_13[ATTRS_13_INDEX_2] reads 2130969379.
	 */
	public static final int[] ATTRS_13 = { 2130969377, 2130969378, 2130969379 };

	/**
	 * This array is empty, like ATTRS_4. It has no position constants, and any indexed read of it
	 * throws.
	 */
	public static final int[] ATTRS_14 = {};

	public static final int[] ATTRS_15 = { 16843033, 2130969774, 2130969969,
			2130969970 };

	public static final int[] ATTRS_16 = { 16843074, 2130969962, 2130969963,
			2130969964 };

	public static final int[] ATTRS_17 = { 16842804, 16843117, 16843118,
			16843119, 16843120, 16843666, 16843667 };

	public static final int[] ATTRS_18 = { 16842804, 2130968652, 2130968653,
			2130968654, 2130968655, 2130968656, 2130969048, 2130969049,
			2130969050, 2130969051, 2130969053, 2130969054, 2130969055,
			2130969056, 2130969072, 2130969135, 2130969173, 2130969182,
			2130969292, 2130969386, 2130969855, 2130969910 };

	/**
	 * ATTRS_19 opens with two values below 16843000 and then runs through a long ascending series.
	 * No position constant names its entries, so any index into it has to be checked against
	 * ATTRS_19.length.
	 */
	public static final int[] ATTRS_19 = { 16842839, 16842926, 2130968579,
			2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
			2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
			2130968590, 2130968591, 2130968593, 2130968594, 2130968595,
			2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
			2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
			2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968617, 2130968622, 2130968623, 2130968624,
			2130968625, 2130968650, 2130968721, 2130968741, 2130968742,
			2130968743, 2130968744, 2130968745, 2130968754, 2130968755,
			2130968789, 2130968800, 2130968856, 2130968857, 2130968858,
			2130968861, 2130968862, 2130968863, 2130968864, 2130968889,
			2130968891, 2130968913, 2130968944, 2130969029, 2130969030,
			2130969031, 2130969038, 2130969043, 2130969061, 2130969062,
			2130969065, 2130969066, 2130969067, 2130969214, 2130969232,
			2130969389, 2130969390, 2130969391, 2130969392, 2130969395,
			2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
			2130969401, 2130969402, 2130969403, 2130969591, 2130969592,
			2130969593, 2130969622, 2130969624, 2130969640, 2130969642,
			2130969643, 2130969644, 2130969679, 2130969682, 2130969683,
			2130969684, 2130969762, 2130969763, 2130969819, 2130969878,
			2130969880, 2130969881, 2130969882, 2130969884, 2130969885,
			2130969886, 2130969887, 2130969898, 2130969899, 2130969989,
			2130969990, 2130969992, 2130969993, 2130970053, 2130970068,
			2130970069, 2130970070, 2130970071, 2130970072, 2130970073,
			2130970074, 2130970075, 2130970076, 2130970077 };

	public static final int[] ATTRS_20 = { 2130968648, 2130968661, 2130968671,
			2130968672, 2130968673, 2130968674, 2130968675, 2130968677,
			2130968678, 2130968679, 2130968680, 2130968681, 2130968682,
			2130968683, 2130968684, 2130968685, 2130968686, 2130968687,
			2130969216, 2130969217, 2130969291, 2130969484, 2130969490,
			2130969570, 2130969572, 2130970051, 2130970052 };

	public static final int[] ATTRS_21 = { 16843065, 2130969203, 2130969240,
			2130969245, 2130969501, 2130969722, 2130969724, 2130970002,
			2130970005, 2130970012 };

	public static final int[] ATTRS_22 = { 2130968621, 2130968669, 2130969068,
			2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
			2130969121, 2130969122, 2130969207, 2130969496, 2130969562,
			2130969583, 2130969585, 2130969586, 2130969654 };

	public static final int[] ATTRS_23 = { 16843072, 2130968919, 2130969256,
			2130969689, 2130969697 };

	public static final int[] ATTRS_24 = { 16843039, 16843040, 16843840,
			2130968669, 2130968696, 2130968697, 2130968698, 2130968699,
			2130968700, 2130968702, 2130968703, 2130968704, 2130968705,
			2130969189, 2130969431, 2130969432, 2130969433, 2130969583,
			2130969585, 2130969586, 2130969590, 2130969689, 2130969697,
			2130969721 };

	public static final int[] ATTRS_25 = { 2130968628 };

	public static final int[] ATTRS_26 = { 2130969639, 2130969720 };

	public static final int[] ATTRS_27 = { 16843071, 16843072, 2130968765,
			2130968766, 2130968767, 2130968769, 2130968770, 2130968771,
			2130968935, 2130968936, 2130968938, 2130968939, 2130968941 };

	/**
	 * ATTRS_28 holds the 11 consecutive values 2130968773 to 2130968783, so ATTRS_28[i] equals
	 * 2130968773 + i for i from 0 to 10. Even so, only ATTRS_28_INDEX_0 is named.
	 */
	public static final int[] ATTRS_28 = { 2130968773, 2130968774, 2130968775,
			2130968776, 2130968777, 2130968778, 2130968779, 2130968780,
			2130968781, 2130968782, 2130968783 };

	public static final int[] ATTRS_29 = { 16843016, 2130968786, 2130968787,
			2130968788 };

	/**
	 * ATTRS_30 is ascending: the seven values below 2130968792 fill indices 0 to 6. The pair
	 * 2130969689 and 2130969697 at indices 37 and 38 recurs in many other arrays at other
	 * positions.
	 */
	public static final int[] ATTRS_30 = { 16842804, 16842901, 16842904,
			16842923, 16843039, 16843087, 16843237, 2130968792, 2130968793,
			2130968797, 2130968798, 2130968801, 2130968802, 2130968803,
			2130968805, 2130968806, 2130968807, 2130968808, 2130968809,
			2130968810, 2130968811, 2130968816, 2130968817, 2130968818,
			2130968820, 2130968836, 2130968837, 2130968838, 2130968839,
			2130968840, 2130968841, 2130968842, 2130969084, 2130969204,
			2130969220, 2130969224, 2130969659, 2130969689, 2130969697,
			2130969730, 2130969900, 2130969915 };

	public static final int[] ATTRS_31 = { 2130968791, 2130968812, 2130968813,
			2130968814, 2130969686, 2130969753, 2130969754 };

	public static final int[] ATTRS_32 = { 2130969241, 2130969243, 2130969244 };

	public static final int[] ATTRS_33 = { 2130968832, 2130968835 };

	public static final int[] ATTRS_34 = { 2130968833, 2130969462, 2130969687 };

	public static final int[] ATTRS_35 = { 2130968847, 2130968848, 2130968849,
			2130968942, 2130969100, 2130969101, 2130969102, 2130969103,
			2130969104, 2130969105, 2130969106, 2130969107, 2130969115,
			2130969184, 2130969489, 2130969668, 2130969670, 2130969797,
			2130969972, 2130969974, 2130969975, 2130969982, 2130969985,
			2130969988 };

	public static final int[] ATTRS_36 = { 2130969307, 2130969308 };

	public static final int[] ATTRS_37 = { 16843173, 16843551, 16844359,
			2130968629, 2130969287 };

	public static final int[] ATTRS_38 = { 16843015, 2130968746, 2130968756,
			2130968757 };

	/**
	 * ATTRS_39, ATTRS_40, ATTRS_42 and ATTRS_67 share long runs of values at different offsets.
	 * For example, 2130968691 is index 29 in ATTRS_39, 25 in ATTRS_40 and 9 in ATTRS_67. None of
	 * them has position constants here, so an offset taken from one cannot be used for another.
	 */
	public static final int[] ATTRS_39 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968634, 2130968637, 2130968691, 2130968692, 2130968693,
			2130968785, 2130968924, 2130968925, 2130969047, 2130969153,
			2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
			2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
			2130969164, 2130969165, 2130969167, 2130969168, 2130969169,
			2130969170, 2130969171, 2130969194, 2130969309, 2130969310,
			2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
			2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
			2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
			2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
			2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
			2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
			2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
			2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
			2130969351, 2130969352, 2130969353, 2130969354, 2130969356,
			2130969357, 2130969361, 2130969362, 2130969363, 2130969364,
			2130969365, 2130969366, 2130969367, 2130969370, 2130969381,
			2130969552, 2130969553, 2130969599, 2130969606, 2130969615,
			2130969634, 2130969635, 2130969636, 2130970015, 2130970017,
			2130970019, 2130970058 };

	public static final int[] ATTRS_40 = { 16842948, 16842965, 16842966,
			16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
			16843702, 16843840, 16844091, 16844092, 2130968691, 2130968692,
			2130968693, 2130968785, 2130968824, 2130968825, 2130968826,
			2130968827, 2130968828, 2130968921, 2130968924, 2130968925,
			2130969153, 2130969154, 2130969155, 2130969156, 2130969157,
			2130969158, 2130969159, 2130969160, 2130969161, 2130969162,
			2130969163, 2130969164, 2130969165, 2130969167, 2130969168,
			2130969169, 2130969170, 2130969171, 2130969194, 2130969300,
			2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
			2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
			2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
			2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
			2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
			2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
			2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
			2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
			2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
			2130969354, 2130969356, 2130969357, 2130969361, 2130969362,
			2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
			2130969370, 2130969375, 2130969381 };

	public static final int[] ATTRS_41 = { 2130968927, 2130969611 };

	public static final int[] ATTRS_42 = { 16842948, 16842960, 16842972,
			16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190,
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968634, 2130968637, 2130968691,
			2130968692, 2130968693, 2130968785, 2130968920, 2130968924,
			2130968925, 2130969027, 2130969047, 2130969153, 2130969154,
			2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
			2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
			2130969165, 2130969167, 2130969168, 2130969169, 2130969170,
			2130969171, 2130969194, 2130969309, 2130969310, 2130969311,
			2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
			2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
			2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
			2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
			2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
			2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
			2130969343, 2130969344, 2130969345, 2130969346, 2130969347,
			2130969348, 2130969349, 2130969351, 2130969352, 2130969353,
			2130969354, 2130969356, 2130969357, 2130969361, 2130969362,
			2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
			2130969370, 2130969381, 2130969552, 2130969553, 2130969599,
			2130969606, 2130969615, 2130969636, 2130970017, 2130970019 };

	public static final int[] ATTRS_43 = { 2130969286, 2130969795 };

	public static final int[] ATTRS_44 = { 16842931, 2130969304, 2130969305,
			2130969306, 2130969355, 2130969368, 2130969369 };

	public static final int[] ATTRS_45 = { 2130968647, 2130969002, 2130969003,
			2130969004, 2130969005, 2130969006, 2130969007, 2130969009,
			2130969010, 2130969011, 2130969498 };

	public static final int[] ATTRS_46 = { 2130968644, 2130968645, 2130968688,
			2130968855, 2130969052, 2130969188, 2130969761, 2130969943 };

	public static final int[] ATTRS_47 = { 2130969068 };

	public static final int[] ATTRS_48 = { 2130968846, 2130969068, 2130969108,
			2130969109, 2130969204, 2130969730, 2130969744 };

	public static final int[] ATTRS_49 = { 2130968694, 2130968695 };

	public static final int[] ATTRS_50 = { 16842766, 2130968669, 2130968670,
			2130968720, 2130969068, 2130969084, 2130969123, 2130969124,
			2130969204, 2130969218, 2130969487, 2130969629, 2130969659,
			2130969689, 2130969697, 2130969730, 2130970044 };

	/**
	 * ATTRS_51 holds only 2130968694, the first entry of ATTRS_49. ATTRS_51_INDEX_0 therefore
	 * reads the same value as ATTRS_49_INDEX_0. Index 1, valid in ATTRS_49, throws here because
	 * the length is 1.
	 */
	public static final int[] ATTRS_51 = { 2130968694 };

	public static final int[] ATTRS_52 = { 2130969273, 2130969387 };

	public static final int[] ATTRS_53 = { 2130969174, 2130969175, 2130969176,
			2130969177, 2130969178, 2130969179, 2130969180 };

	public static final int[] ATTRS_54 = { 16844082, 16844083, 16844095,
			16844143, 16844144, 2130969172, 2130969181, 2130969182,
			2130969183, 2130970032 };

	public static final int[] ATTRS_55 = { 16843017, 16843264, 2130969186 };

	public static final int[] ATTRS_56 = { 16842755, 16842960, 16842961 };

	/**
	 * ATTRS_57 is ATTRS_56 without its middle entry, so 16842961 moves from index 2 to index 1.
	 */
	public static final int[] ATTRS_57 = { 16842755, 16842961 };

	public static final int[] ATTRS_58 = { 16843165, 16843166, 16843169,
			16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051 };

	public static final int[] ATTRS_59 = { 16843173, 16844052 };

	public static final int[] ATTRS_60 = { 2130968631, 2130968706, 2130968739,
			2130968943, 2130968997, 2130969233, 2130969234, 2130969235,
			2130969236, 2130969581, 2130969661, 2130969662, 2130969664,
			2130970061 };

	public static final int[] ATTRS_61 = { 2130969431, 2130969432, 2130969433,
			2130969583, 2130969585, 2130969586, 2130969588, 2130969590 };

	public static final int[] ATTRS_62 = { 16843551, 16843552, 16843553,
			16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130969001, 2130969187, 2130969552,
			2130969554, 2130970015, 2130970017, 2130970019 };

	public static final int[] ATTRS_63 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969001, 2130969187, 2130969552, 2130969554,
			2130970017, 2130970019, 2130970063, 2130970064, 2130970065,
			2130970066, 2130970067 };

	public static final int[] ATTRS_64 = { 2130969001, 2130969047, 2130969187,
			2130969284, 2130969554, 2130969599, 2130969601, 2130969602,
			2130969603, 2130969604, 2130969755, 2130970017 };

	/**
	 * ATTRS_63 and ATTRS_65 both have 21 entries and agree on the first 16. Their last five
	 * differ: ATTRS_65 runs from 2130970062 to 2130970066, and ATTRS_63 runs from 2130970063 to
	 * 2130970067.
	 */
	public static final int[] ATTRS_65 = { 16843551, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969001, 2130969187, 2130969552, 2130969554,
			2130970017, 2130970019, 2130970062, 2130970063, 2130970064,
			2130970065, 2130970066 };

	public static final int[] ATTRS_66 = { 2130969187, 2130969554, 2130969555,
			2130969556, 2130969573, 2130969575, 2130969576, 2130970021,
			2130970022, 2130970023, 2130970055, 2130970056, 2130970057 };

	public static final int[] ATTRS_67 = { 16842948, 16842996, 16842997,
			16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968691, 2130968692, 2130968693, 2130968785, 2130968924,
			2130968925, 2130969194, 2130969309, 2130969310, 2130969311,
			2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
			2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
			2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
			2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
			2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
			2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
			2130969342, 2130969344, 2130969345, 2130969346, 2130969347,
			2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
			2130969353, 2130969354, 2130969356, 2130969357, 2130969361,
			2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
			2130969367, 2130969370, 2130969381, 2130969485, 2130969492,
			2130969500, 2130969504 };

	public static final int[] ATTRS_68 = { 16842927, 16842948, 16843046,
			16843047, 16843048, 2130969033, 2130969041, 2130969494,
			2130969728 };

	public static final int[] ATTRS_69 = { 16842931, 16842996, 16842997,
			16843137 };

	public static final int[] ATTRS_70 = { 2130969238, 2130969242, 2130970011 };

	public static final int[] ATTRS_71 = { 16843436, 16843437 };

	public static final int[] ATTRS_72 = { 2130968662, 2130968663, 2130968664,
			2130968665, 2130968669 };

	public static final int[] ATTRS_73 = { 2130969434, 2130969435, 2130969436,
			2130969437, 2130969438, 2130969439 };

	public static final int[] ATTRS_74 = { 16843296, 16843916, 2130969060,
			2130969748, 2130969749, 2130969750, 2130969751 };

	public static final int[] ATTRS_75 = { 16842964, 16843191, 16843192,
			16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968953,
			2130969068, 2130969219, 2130969221, 2130969222, 2130969223,
			2130969225, 2130969226, 2130969659, 2130969689, 2130969697,
			2130969798, 2130969799, 2130969987 };

	public static final int[] ATTRS_76 = { 16842766, 2130968790, 2130969686,
			2130969754 };

	/**
	 * ATTRS_77 has 11 entries, and its constants are 1 to 5 and 7 to 10, with no 0 or 6. Index 10
	 * reads 2130970080, which still fits in an int because the int maximum is 2147483647.
	 */
	public static final int[] ATTRS_77 = { 16843277, 2130968669, 2130969014,
			2130969015, 2130969016, 2130969017, 2130969568, 2130969641,
			2130970078, 2130970079, 2130970080 };

	public static final int[] ATTRS_78 = { 16843191, 16843192, 16843193,
			16843194, 2130969254, 2130969266, 2130969267, 2130969274,
			2130969275, 2130969280 };

	public static final int[] ATTRS_79 = { 16843237, 2130968768, 2130968792,
			2130968794, 2130968795, 2130968796, 2130968797, 2130969659,
			2130969689, 2130969697, 2130969789, 2130969798, 2130969799 };

	public static final int[] ATTRS_80 = { 16843015, 2130968746, 2130968748,
			2130968750, 2130968751, 2130968756, 2130968784, 2130968799,
			2130969086, 2130969093, 2130970046 };

	public static final int[] ATTRS_81 = { 2130969790, 2130969791 };

	public static final int[] ATTRS_82 = { 2130969034, 2130969039, 2130969040,
			2130969042, 2130969293 };

	public static final int[] ATTRS_83 = { 2130968756, 2130970046 };

	public static final int[] ATTRS_84 = { 2130969689, 2130969697 };

	public static final int[] ATTRS_85 = { 2130969947, 2130969948, 2130969949,
			2130969950, 2130970006, 2130970007, 2130970008 };

	public static final int[] ATTRS_86 = { 16843958, 16844159, 2130969386 };

	public static final int[] ATTRS_87 = { 16842804, 16844159, 2130969386 };

	public static final int[] ATTRS_88 = { 2130968669, 2130968834, 2130969285 };

	public static final int[] ATTRS_89 = { 2130969406, 2130969408, 2130969562,
			2130969807, 2130969973 };

	public static final int[] ATTRS_90 = { 16842766, 16842960, 16843156,
			16843230, 16843231, 16843232 };

	public static final int[] ATTRS_91 = { 16842754, 16842766, 16842960,
			16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
			2130968614, 2130968630, 2130968928, 2130969225, 2130969226,
			2130969571, 2130969723, 2130969995 };

	public static final int[] ATTRS_92 = { 16842926, 16843052, 16843053,
			16843054, 16843055, 16843056, 16843057, 2130969628, 2130969800 };

	public static final int[] ATTRS_93 = { 2130969505, 2130969506, 2130969507,
			2130969508, 2130969509, 2130969510 };

	public static final int[] ATTRS_94 = { 2130968634, 2130968637, 2130969047,
			2130969551, 2130969553, 2130969599, 2130969634, 2130969635,
			2130969636, 2130970017 };

	public static final int[] ATTRS_95 = { 2130969574, 2130969577 };

	public static final int[] ATTRS_96 = { 2130968641, 2130968998, 2130969300,
			2130969512, 2130969552, 2130969731 };

	public static final int[] ATTRS_97 = { 2130969018, 2130969301 };

	public static final int[] ATTRS_98 = { 2130969852, 2130969853, 2130969854 };

	public static final int[] ATTRS_99 = { 16843093, 16843097, 16843173,
			2130969430, 2130969689 };

	public static final int[] ATTRS_100 = { 2130968615, 2130968669, 2130969068,
			2130969252, 2130969253, 2130969258, 2130969259, 2130969263,
			2130969264, 2130969265, 2130969277, 2130969278, 2130969279,
			2130969280, 2130969290, 2130969495 };

	public static final int[] ATTRS_101 = { 2130969197, 2130969261, 2130969497,
			2130969583, 2130969588, 2130969590, 2130969689, 2130969697 };

	public static final int[] ATTRS_102 = { 16842931, 16842964, 16842973,
			16843039, 2130968723, 2130969039, 2130969040, 2130969058,
			2130969068, 2130969197, 2130969253, 2130969255, 2130969257,
			2130969258, 2130969259, 2130969260, 2130969265, 2130969266,
			2130969267, 2130969268, 2130969269, 2130969270, 2130969271,
			2130969272, 2130969276, 2130969278, 2130969280, 2130969281,
			2130969495, 2130969689, 2130969697, 2130969801, 2130969802,
			2130969803, 2130969804, 2130969996 };

	public static final int[] ATTRS_103 = { 2130968831, 2130969850 };

	public static final int[] ATTRS_104 = { 2130968649, 2130969044, 2130969045,
			2130969046, 2130969385, 2130969481, 2130969491, 2130969557,
			2130969566, 2130969579, 2130969660, 2130969769, 2130969770,
			2130969771, 2130969772, 2130969773, 2130969997, 2130969998,
			2130969999 };

	public static final int[] ATTRS_105 = { 16843126, 16843465, 2130969580 };

	public static final int[] ATTRS_106 = { 2130969786 };

	public static final int[] ATTRS_107 = { 16842972, 16843551, 2130969343,
			2130969552, 2130970058 };

	public static final int[] ATTRS_108 = { 2130969462 };

	public static final int[] ATTRS_109 = { 2130969502, 2130970050 };

	public static final int[] ATTRS_110 = { 2130969582, 2130969589 };

	public static final int[] ATTRS_111 = { 16842948, 16842987, 16842993,
			2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
			2130969302, 2130969658, 2130969760, 2130969775 };

	public static final int[] ATTRS_112 = { 2130969247 };

	public static final int[] ATTRS_113 = { 2130968701 };

	public static final int[] ATTRS_114 = { 16842804, 16843087, 16843088,
			2130968669, 2130969019, 2130969022, 2130969068, 2130969185,
			2130969205, 2130969562, 2130969798, 2130969799, 2130969971 };

	public static final int[] ATTRS_115 = { 16842804, 16842970, 16843039,
			16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
			2130968651, 2130968659, 2130968669, 2130968836, 2130968918,
			2130969021, 2130969190, 2130969197, 2130969205, 2130969227,
			2130969299, 2130969637, 2130969638, 2130969676, 2130969677,
			2130969678, 2130969805, 2130969814, 2130970045, 2130970059 };

	/**
	 * ATTRS_116 lacks 2130968953, which appears at index 8 of ATTRS_75. Positions in ATTRS_116
	 * from index 5 onward are therefore one less than their offset from the first value.
	 */
	public static final int[] ATTRS_116 = { 2130968948, 2130968949, 2130968950,
			2130968951, 2130968952, 2130968954, 2130968955, 2130968956,
			2130968957, 2130968958 };

	public static final int[] ATTRS_117 = { 2130968935, 2130968936, 2130968937,
			2130968938, 2130968939, 2130968940, 2130968941, 2130969689,
			2130969697, 2130969798, 2130969799 };

	public static final int[] ATTRS_118 = { 16843039, 16843040, 16843840,
			2130968669, 2130968696, 2130968947, 2130969689, 2130969697 };

	public static final int[] ATTRS_119 = { 16842766, 16842788, 16843078,
			16843486, 16843487, 2130969195, 2130969196, 2130969288,
			2130969289, 2130969503, 2130969944, 2130969945, 2130969946,
			2130969951, 2130969952, 2130969953, 2130969957, 2130969958,
			2130969959, 2130969960, 2130969961, 2130969965, 2130969966,
			2130969967, 2130970002, 2130970003, 2130970004, 2130970009,
			2130970010, 2130970011 };

	public static final int[] ATTRS_120 = { 2130969757, 2130969758, 2130969759 };

	public static final int[] ATTRS_121 = { 16843039, 2130968613, 2130968638,
			2130968666, 2130968669, 2130968670, 2130969068, 2130969482,
			2130969689, 2130969697 };

	public static final int[] ATTRS_122 = { 16842930, 16843126, 16843131,
			16843362, 2130969623 };

	public static final int[] ATTRS_123 = { 16842960, 2130968926 };

	public static final int[] ATTRS_124 = { 16843036, 16843156, 16843157,
			16843158, 16843532, 16843533 };

	public static final int[] ATTRS_125 = { 16843161 };

	public static final int[] ATTRS_126 = { 2130969023 };

	public static final int[] ATTRS_127 = { 16843044, 16843045, 16843074,
			2130969732, 2130969768, 2130969817, 2130969818, 2130969820,
			2130969954, 2130969955, 2130969956, 2130970001, 2130970013,
			2130970014 };

	public static final int[] ATTRS_128 = { 2130970046 };

	public static final int[] ATTRS_129 = { 16842754, 16842994, 16843087 };

	/**
	 * ATTRS_130 has 27 entries, all named from 0 to 26. The values skip 2130969843 and 2130969846,
	 * so index 22 reads 2130969844 and index 26 reads 2130969849.
	 */
	public static final int[] ATTRS_130 = { 2130969821, 2130969822, 2130969823,
			2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
			2130969829, 2130969830, 2130969831, 2130969832, 2130969833,
			2130969834, 2130969835, 2130969836, 2130969837, 2130969838,
			2130969839, 2130969840, 2130969841, 2130969842, 2130969844,
			2130969845, 2130969847, 2130969848, 2130969849 };

	public static final int[] ATTRS_131 = { 16842901, 16842902, 16842903,
			16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969173, 2130969182, 2130969855,
			2130969910 };

	public static final int[] ATTRS_132 = { 2130969905 };

	/**
	 * With 74 entries, ATTRS_133's valid indices are 0 to 73. Index 74 throws.
	 */
	public static final int[] ATTRS_133 = { 16842766, 16842906, 16843039,
			16843071, 16843088, 16843095, 16843098, 2130968728, 2130968729,
			2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
			2130968735, 2130968736, 2130968737, 2130968738, 2130968959,
			2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
			2130968999, 2130969000, 2130969074, 2130969075, 2130969076,
			2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
			2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
			2130969092, 2130969094, 2130969095, 2130969099, 2130969199,
			2130969200, 2130969201, 2130969202, 2130969210, 2130969211,
			2130969212, 2130969213, 2130969594, 2130969595, 2130969596,
			2130969597, 2130969598, 2130969608, 2130969609, 2130969610,
			2130969625, 2130969626, 2130969627, 2130969689, 2130969697,
			2130969779, 2130969780, 2130969781, 2130969782, 2130969783,
			2130969784, 2130969785, 2130969811, 2130969812, 2130969813 };

	public static final int[] ATTRS_134 = { 16842804, 2130969082, 2130969083 };

	public static final int[] ATTRS_135 = { 16842927, 16843072, 2130968747,
			2130968844, 2130968845, 2130968929, 2130968930, 2130968931,
			2130968932, 2130968933, 2130968934, 2130969405, 2130969407,
			2130969483, 2130969495, 2130969560, 2130969561, 2130969623,
			2130969806, 2130969808, 2130969809, 2130969972, 2130969976,
			2130969977, 2130969978, 2130969979, 2130969980, 2130969981,
			2130969983, 2130969984 };

	public static final int[] ATTRS_136 = { 16842804, 16842904, 16842965,
			16842998, 16843071, 16843072, 16843087, 2130968669, 2130969729 };

	public static final int[] ATTRS_137 = { 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130970015 };

	public static final int[] ATTRS_138 = { 16842960, 2130968657, 2130968922,
			2130968923, 2130969063, 2130969301, 2130969549, 2130969599,
			2130969776, 2130970016, 2130970018 };

	public static final int[] ATTRS_139 = { 2130968926, 2130969650, 2130969651,
			2130969652, 2130969653 };

	public static final int[] ATTRS_140 = { 16842752, 16842970, 2130969584,
			2130969587, 2130969920 };

	public static final int[] ATTRS_141 = { 16842964, 2130968669, 2130968670 };

	public static final int[] ATTRS_142 = { 16842948 };

	/**
	 * ATTRS_143, the last array, holds three entries and has no position constants. Its first
	 * value, 16842960, also opens ATTRS_123 and ATTRS_138.
	 */
	public static final int[] ATTRS_143 = { 16842960, 16842994, 16842995 };

}
