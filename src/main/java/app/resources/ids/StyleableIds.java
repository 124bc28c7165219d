/*
 * Holds fixed tables of int values as public static arrays named attrsSetA through attrsSetAb,
 * with no methods. The class is abstract, so it is not instantiated directly, and each table is
 * read through the class name.
 */
package app.resources.ids;

public abstract class StyleableIds {
   /**
    * Every array here is in strictly ascending order with no value repeated inside one array, and
    * where small and large values mix, the small ones come first. A value's position is its array
    * index, so inserting or removing one shifts every later index. final fixes only the reference:
    * any caller can overwrite an element, and every reader of the array sees the change. This
    * table has 29 entries, indices 0 to 28.
    */
   public static final int[] attrsSetA = new int[]{
           2130903120,
           2130903127,
           2130903128,
           2130903365,
           2130903366,
           2130903367,
           2130903368,
           2130903369,
           2130903370,
           2130903411,
           2130903442,
           2130903443,
           2130903477,
           2130903609,
           2130903617,
           2130903623,
           2130903624,
           2130903628,
           2130903646,
           2130903671,
           2130903798,
           2130903932,
           2130903993,
           2130904012,
           2130904013,
           2130904147,
           2130904151,
           2130904295,
           2130904309
   };
   /**
    * attrsSetB, attrsSetC and attrsSetK each hold one value, so 0 is their only valid index; any
    * other index throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] attrsSetB = new int[]{16842931};
   public static final int[] attrsSetC = new int[]{16843071};
   /**
    * Five of these six values also occur in attrsSetA, all but 2130903281, yet each has its own
    * index per array. Example: 2130903609 is index 3 here and index 13 in attrsSetA.
    */
   public static final int[] attrsSetD = new int[]{
           2130903120,
           2130903127,
           2130903281,
           2130903609,
           2130904151,
           2130904309
   };
   public static final int[] attrsSetE = new int[]{16842994, 2130903195, 2130903198, 2130903787, 2130903788, 2130903927, 2130904085, 2130904093};
   public static final int[] attrsSetF = new int[]{16843033, 2130904116, 2130904292, 2130904293};
   public static final int[] attrsSetG = new int[]{16843074, 2130904286, 2130904287, 2130904288};
   public static final int[] attrsSetH = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   public static final int[] attrsSetI = new int[]{
           16842804,
           2130903113,
           2130903114,
           2130903115,
           2130903116,
           2130903117,
           2130903455,
           2130903456,
           2130903457,
           2130903458,
           2130903460,
           2130903461,
           2130903462,
           2130903463,
           2130903481,
           2130903549,
           2130903585,
           2130903594,
           2130903700,
           2130903780,
           2130904201,
           2130904256
   };
   /**
    * The largest table, with 127 entries at indices 0 to 126. A dropped or added line here shifts
    * the index of every entry after it.
    */
   public static final int[] attrsSetJ = new int[]{
           16842839,
           16842926,
           2130903043,
           2130903044,
           2130903045,
           2130903046,
           2130903047,
           2130903048,
           2130903049,
           2130903050,
           2130903051,
           2130903052,
           2130903053,
           2130903054,
           2130903055,
           2130903057,
           2130903058,
           2130903059,
           2130903060,
           2130903061,
           2130903062,
           2130903063,
           2130903064,
           2130903065,
           2130903066,
           2130903067,
           2130903068,
           2130903069,
           2130903070,
           2130903071,
           2130903072,
           2130903073,
           2130903074,
           2130903075,
           2130903081,
           2130903085,
           2130903086,
           2130903087,
           2130903088,
           2130903111,
           2130903168,
           2130903187,
           2130903188,
           2130903189,
           2130903190,
           2130903191,
           2130903199,
           2130903200,
           2130903228,
           2130903239,
           2130903294,
           2130903295,
           2130903296,
           2130903298,
           2130903299,
           2130903300,
           2130903301,
           2130903326,
           2130903328,
           2130903349,
           2130903380,
           2130903433,
           2130903438,
           2130903439,
           2130903445,
           2130903450,
           2130903468,
           2130903469,
           2130903473,
           2130903474,
           2130903476,
           2130903623,
           2130903640,
           2130903783,
           2130903784,
           2130903785,
           2130903786,
           2130903789,
           2130903790,
           2130903791,
           2130903792,
           2130903793,
           2130903794,
           2130903795,
           2130903796,
           2130903797,
           2130903963,
           2130903964,
           2130903965,
           2130903992,
           2130903994,
           2130904020,
           2130904022,
           2130904023,
           2130904024,
           2130904050,
           2130904055,
           2130904057,
           2130904058,
           2130904104,
           2130904105,
           2130904163,
           2130904224,
           2130904226,
           2130904227,
           2130904228,
           2130904230,
           2130904231,
           2130904232,
           2130904233,
           2130904244,
           2130904245,
           2130904312,
           2130904313,
           2130904315,
           2130904316,
           2130904357,
           2130904372,
           2130904373,
           2130904374,
           2130904375,
           2130904376,
           2130904377,
           2130904378,
           2130904379,
           2130904380,
           2130904381
   };
   public static final int[] attrsSetK = new int[]{2130903092};
   public static final int[] attrsSetL = new int[]{16843016, 2130903225, 2130903226, 2130903227};
   public static final int[] attrsSetM = new int[]{16843015, 2130903192, 2130903201, 2130903202};
   public static final int[] attrsSetN = new int[]{
           2130903106,
           2130903107,
           2130903148,
           2130903293,
           2130903459,
           2130903601,
           2130904103,
           2130904267
   };
   public static final int[] attrsSetO = new int[]{
           16842927,
           16842948,
           16843046,
           16843047,
           16843048,
           2130903443,
           2130903448,
           2130903863,
           2130904079
   };
   public static final int[] attrsSetP = new int[]{16843436, 16843437};
   public static final int[] attrsSetQ = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] attrsSetR = new int[]{
           16842754,
           16842766,
           16842960,
           16843014,
           16843156,
           16843230,
           16843231,
           16843233,
           16843234,
           16843235,
           16843236,
           16843237,
           16843375,
           2130903056,
           2130903076,
           2130903078,
           2130903094,
           2130903364,
           2130903635,
           2130903636,
           2130903941,
           2130904077,
           2130904318
   };
   public static final int[] attrsSetS = new int[]{
           16842926,
           16843052,
           16843053,
           16843054,
           16843055,
           16843056,
           16843057,
           2130904009,
           2130904141
   };
   public static final int[] attrsSetT = new int[]{16843126, 16843465, 2130903952};
   public static final int[] attrsSetU = new int[]{2130903954, 2130903961};
   public static final int[] attrsSetV = new int[]{16842930, 16843126, 16843131, 16843362, 2130903993};
   public static final int[] attrsSetW = new int[]{
           16843044,
           16843045,
           16843074,
           2130904084,
           2130904110,
           2130904159,
           2130904160,
           2130904164,
           2130904278,
           2130904279,
           2130904280,
           2130904323,
           2130904335,
           2130904336
   };
   public static final int[] attrsSetX = new int[]{
           16842901,
           16842902,
           16842903,
           16842904,
           16842906,
           16842907,
           16843105,
           16843106,
           16843107,
           16843108,
           16843692,
           16844165,
           2130903585,
           2130903594,
           2130904201,
           2130904256
   };
   /**
    * Holds 2130903365 through 2130903370 at indices 5 to 10. The same values sit at indices 3 to 8
    * in attrsSetA, so their index depends on the array read.
    */
   public static final int[] attrsSetY = new int[]{
           16842927,
           16843072,
           2130903193,
           2130903282,
           2130903283,
           2130903365,
           2130903366,
           2130903367,
           2130903368,
           2130903369,
           2130903370,
           2130903798,
           2130903800,
           2130903855,
           2130903864,
           2130903929,
           2130903930,
           2130903993,
           2130904147,
           2130904149,
           2130904150,
           2130904295,
           2130904299,
           2130904300,
           2130904301,
           2130904302,
           2130904303,
           2130904304,
           2130904306,
           2130904307
   };
   public static final int[] attrsSetZ = new int[]{16842752, 16842970, 2130903956, 2130903959, 2130904266};
   public static final int[] attrsSetAa = new int[]{16842964, 2130903129, 2130903130};
   public static final int[] attrsSetAb = new int[]{16842960, 16842994, 16842995};
}
