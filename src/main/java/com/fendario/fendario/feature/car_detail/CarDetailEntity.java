/*
 * Holds the car detail response as Gson reads it from JSON: top-level prices, a configuration
 * tree, installment plans, images, SKUs, review data and a follow flag. Fields without
 * @SerializedName take their JSON key from the Java field name. The configuration tree instead
 * uses @SerializedName to map digit keys such as "0" and "1" onto named fields. It holds six
 * groups, each a name plus an object of numbered slots, and every slot is an id, name and value
 * triple. InstallmentsAdapter reads downPayment, monthPayment and month from each installment
 * entry to fill one list row.
 */
package com.fendario.fendario.feature.car_detail;

import com.google.gson.annotations.SerializedName;
import com.fendario.fendario.feature.car_detail.appraise.CarAppraiseEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Plain public fields with no constructor logic, so Gson creates it through the implicit
 * no-argument constructor and the field initialisers run first; that is why isFocus stays false
 * when the JSON has no isFocus key. Keys the JSON omits leave reference fields null, and JSON keys
 * with no matching field are skipped. The three money fields are BigDecimal, so a value such as
 * 12345.67 keeps its exact digits instead of going through a double.
 */
public class CarDetailEntity {


    /**
     * ID
     */
    public int id;
    /**
     * 贷款最低首付的金额
     */
    public BigDecimal lowestDownPayment;
    /**
     * 贷款最低首付的每月的额度
     */
    public BigDecimal lowestDownMonthPayment;
    /**
     * 指导价
     */
    public BigDecimal guidanceAmount;
    /**
     * Comma-separated item names; the detail screen shows them as labels.
     */
    public String allItemNames;
    public String spuNames;

    /**
     * 配置信息
     */
    public CarDetailConfigBean carDetailConfig;
    /**
     * 分期信息
     */
    public List<InstallmentsBean> installments;
    /**
     * 图片
     */
    public List<ImgsBean> imgs;
    /**
     * SKU 列表
     */
    public List<SkusBean> skus;
    /**
     * 点评信息
     */
    public CarAppraiseEntity comments;
    /**
     * 是否已关注
     */
    public boolean isFocus = false;

    /**
     * One purchasable variant. stock, skuAmount and sort are int, so a JSON value with a fraction
     * such as 1999.5, or one beyond the int range, makes Gson throw and the whole response fails
     * to parse, unlike the BigDecimal prices on the outer class. colorValue is kept as the raw
     * string from the JSON.
     */
    public static class SkusBean {
        /**
         * id
         */
        public int id;
        /**
         * spuId
         */
        public int spuId;
        /**
         * sku编号
         */
        public String skuNo;
        /**
         * 库存
         */
        public int stock;
        /**
         * 金额
         */
        public int skuAmount;
        /**
         * 颜色名称
         */
        public String colorName;
        /**
         * 颜色值
         */
        public String colorValue;
        /**
         * 排序
         */
        public int sort;
    }

    /**
     * One financing plan, shown as a row by InstallmentsAdapter, which formats downPayment, cuts
     * monthPayment to whole units and appends the period marker to month. downPaymentRatio and
     * interestRate are strings, so Gson takes either a JSON string or a JSON number for them; a
     * number such as 0.3 arrives as the text "0.3". That adapter calls intValue on monthPayment,
     * so monthPayment must be present.
     */
    public static class InstallmentsBean {
        /**
         * id
         */
        public int id;
        /**
         * spuId
         */
        public int spuId;
        /**
         * 首付比例
         */
        public String downPaymentRatio;
        /**
         * 首付金额
         */
        public BigDecimal downPayment;
        /**
         * 分期月数
         */
        public int month;
        /**
         * 每月还款金额
         */
        public BigDecimal monthPayment;
        /**
         * 利率
         */
        public String interestRate;
        /**
         * 排序
         */
        public int sort;
        /**
         * itemIds and itemNames are bound by their Java names and kept as raw strings; this class
         * neither splits them nor checks that ids and names line up.
         */
        public String itemIds;
        public String itemNames;
    }

    /**
     * One image of the car. The list keeps the order of the JSON array; the sort field is only
     * carried, and nothing here reorders by it.
     */
    public static class ImgsBean {
        /**
         * id
         */
        public int id;
        /**
         * spuId
         */
        public int spuId;
        /**
         * url
         */
        public String url;
        /**
         * Not read by the app.
         */
        public boolean top;
        /**
         * 排序
         */
        public int sort;
    }

    public static class CarDetailConfigBean {

        /**
         * JSON key "0"; its ValueBean has twenty slots, keys "0" to "19", all of one shared type.
         */
        @SerializedName("0")
        public Group0 group0;
        /**
         * JSON key "1"; its Value class has thirteen slots, keys "0" to "12".
         */
        @SerializedName("1")
        public Group1 group1;
        /**
         * JSON key "2"; the largest group, with twenty-three slots, keys "0" to "22".
         */
        @SerializedName("2")
        public Group2 group2;
        /**
         * JSON key "3"; three slots, keys "0" to "2".
         */
        @SerializedName("3")
        public Group3 group3;
        /**
         * JSON key "4"; five slots, keys "0" to "4".
         */
        @SerializedName("4")
        public Group4 group4;
        /**
         * JSON key "5"; six slots, keys "0" to "5".
         */
        @SerializedName("5")
        public Group5 group5;

        /**
         * Every group has the same two-part shape, a name plus an object of numbered slots, but
         * each declares its own Value class because the number of slots differs. A group's name
         * and slots are read independently, so either can be null while the other is filled.
         */
        public static class Group5 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public Value value;

            /**
             * Maps keys "0" to "5" of carDetailConfig."5".value onto six fields, each with its own
             * class even though all six classes have the same three fields. There is no shared
             * base type, so code reading every slot has to name each field.
             */
            public static class Value {

                /**
                 * The annotation string, not the field name, picks the JSON key; changing "0" here
                 * rebinds item0 to a different slot.
                 */
                @SerializedName("0")
                public Item0 item0;
                @SerializedName("1")
                public Item1 item1;
                @SerializedName("2")
                public Item2 item2;
                @SerializedName("3")
                public Item3 item3;
                @SerializedName("4")
                public Item4 item4;
                /**
                 * Last mapped key for this group; a "6" key in the JSON has no field and is
                 * dropped without error.
                 */
                @SerializedName("5")
                public Item5 item5;

                /**
                 * Receives carDetailConfig."5".value."5". id is declared Object, so Gson stores
                 * whatever JSON type arrives: a number such as 7 becomes the Double 7.0, text
                 * stays a String, and null or a missing key leaves null, so readers have to check
                 * the type before casting.
                 */
                public static class Item5 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."5".value."4". value is a String, so Gson accepts a
                 * JSON number here and stores its text, with 2.0 becoming "2.0"; a JSON object or
                 * array in that place would fail the whole parse.
                 */
                public static class Item4 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."5".value."3". A slot missing from the JSON leaves
                 * item3 null rather than an empty instance, so callers must null-check the slot
                 * before reading its fields.
                 */
                public static class Item3 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."5".value."2"; a JSON boolean in name or value is
                 * stored as the text "true" or "false".
                 */
                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."5".value."1".
                 */
                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."5".value."0". The order in which the nested classes
                 * are declared has no effect on binding; only the annotated fields decide which
                 * class fills which key.
                 */
                public static class Item0 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }

        /**
         * Group under key "4": a name plus a five-slot Value. Its nested classes reuse the Item
         * names of Group5's, but they are distinct types, so a Group4.Value.Item0 cannot be used
         * where a Group5.Value.Item0 is expected.
         */
        public static class Group4 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public Value value;

            /**
             * Maps keys "0" to "4" of carDetailConfig."4".value; any higher key is skipped.
             */
            public static class Value {
                @SerializedName("0")
                public Item0 item0;
                @SerializedName("1")
                public Item1 item1;
                @SerializedName("2")
                public Item2 item2;
                @SerializedName("3")
                public Item3 item3;
                /**
                 * Highest key bound in Group4; a "5" key here has no field.
                 */
                @SerializedName("4")
                public Item4 item4;

                /**
                 * Receives carDetailConfig."4".value."4".
                 */
                public static class Item4 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."4".value."3".
                 */
                public static class Item3 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."4".value."2".
                 */
                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."4".value."1".
                 */
                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."4".value."0".
                 */
                public static class Item0 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }

        /**
         * Smallest group, under key "3", with three slots.
         */
        public static class Group3 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public Value value;

            /**
             * Maps keys "0" to "2" of carDetailConfig."3".value; a "3" key here is ignored, even
             * though the larger groups bind that key.
             */
            public static class Value {
                @SerializedName("0")
                public Item0 item0;
                @SerializedName("1")
                public Item1 item1;
                /**
                 * Highest key bound in Group3.
                 */
                @SerializedName("2")
                public Item2 item2;

                /**
                 * Receives carDetailConfig."3".value."2".
                 */
                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."3".value."1".
                 */
                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."3".value."0".
                 */
                public static class Item0 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }

        /**
         * Group under key "2", the one with the most slots.
         */
        public static class Group2 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public Value value;

            /**
             * Maps keys "0" to "22" of carDetailConfig."2".value onto item0 to item22, each with
             * its own identically shaped class, so reading all of them in order takes twenty-three
             * separate field accesses.
             */
            public static class Value {
                /**
                 * Key "0" of Group2 fills item0; like every slot, it stays null if the server
                 * leaves that key out.
                 */
                @SerializedName("0")
                public Item0 item0;
                @SerializedName("1")
                public Item1 item1;
                @SerializedName("2")
                public Item2 item2;
                @SerializedName("3")
                public Item3 item3;
                @SerializedName("4")
                public Item4 item4;
                @SerializedName("5")
                public Item5 item5;
                @SerializedName("6")
                public Item6 item6;
                @SerializedName("7")
                public Item7 item7;
                @SerializedName("8")
                public Item8 item8;
                @SerializedName("9")
                public Item9 item9;
                @SerializedName("10")
                public Item10 item10;
                @SerializedName("11")
                public Item11 item11;
                @SerializedName("12")
                public Item12 item12;
                @SerializedName("13")
                public Item13 item13;
                @SerializedName("14")
                public Item14 item14;
                @SerializedName("15")
                public Item15 item15;
                @SerializedName("16")
                public Item16 item16;
                @SerializedName("17")
                public Item17 item17;
                @SerializedName("18")
                public Item18 item18;
                @SerializedName("19")
                public Item19 item19;
                @SerializedName("20")
                public Item20 item20;
                @SerializedName("21")
                public Item21 item21;
                /**
                 * Highest key bound in Group2; "23" or any higher key would be dropped.
                 */
                @SerializedName("22")
                public Item22 item22;

                /**
                 * Receives carDetailConfig."2".value."22".
                 */
                public static class Item22 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."21".
                 */
                public static class Item21 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."20".
                 */
                public static class Item20 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."19".
                 */
                public static class Item19 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."18".
                 */
                public static class Item18 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."17".
                 */
                public static class Item17 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."16".
                 */
                public static class Item16 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."15".
                 */
                public static class Item15 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."14".
                 */
                public static class Item14 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."13".
                 */
                public static class Item13 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."12".
                 */
                public static class Item12 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."11".
                 */
                public static class Item11 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."10".
                 */
                public static class Item10 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."9".
                 */
                public static class Item9 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."8".
                 */
                public static class Item8 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."7".
                 */
                public static class Item7 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."6".
                 */
                public static class Item6 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."5".
                 */
                public static class Item5 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."4".
                 */
                public static class Item4 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."3".
                 */
                public static class Item3 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."2".
                 */
                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."1".
                 */
                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."2".value."0".
                 */
                public static class Item0 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }

        /**
         * Group under key "1", with thirteen slots.
         */
        public static class Group1 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public Value value;

            /**
             * Maps keys "0" to "12" of carDetailConfig."1".value; keys "13" and up are skipped.
             */
            public static class Value {
                @SerializedName("0")
                public Item0 item0;
                @SerializedName("1")
                public Item1 item1;
                @SerializedName("2")
                public Item2 item2;
                @SerializedName("3")
                public Item3 item3;
                @SerializedName("4")
                public Item4 item4;
                @SerializedName("5")
                public Item5 item5;
                @SerializedName("6")
                public Item6 item6;
                @SerializedName("7")
                public Item7 item7;
                @SerializedName("8")
                public Item8 item8;
                @SerializedName("9")
                public Item9 item9;
                @SerializedName("10")
                public Item10 item10;
                @SerializedName("11")
                public Item11 item11;
                /**
                 * Highest key bound in Group1.
                 */
                @SerializedName("12")
                public Item12 item12;

                /**
                 * Receives carDetailConfig."1".value."12".
                 */
                public static class Item12 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."11".
                 */
                public static class Item11 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."10".
                 */
                public static class Item10 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."9".
                 */
                public static class Item9 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."8".
                 */
                public static class Item8 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."7".
                 */
                public static class Item7 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."6".
                 */
                public static class Item6 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."5".
                 */
                public static class Item5 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."4".
                 */
                public static class Item4 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."3".
                 */
                public static class Item3 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."2".
                 */
                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."1".
                 */
                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * Receives carDetailConfig."1".value."0".
                 */
                public static class Item0 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }

        /**
         * Group under key "0". Its value field is typed ValueBean rather than Value, and its slots
         * share one class instead of having one class per slot.
         */
        public static class Group0 {
            /**
             * name
             */
            public String name;
            /**
             * value
             */
            public ValueBean value;

            /**
             * Maps keys "0" to "19" of carDetailConfig."0".value. Every field is a FirstValueBean,
             * so one method taking that type can handle any of the twenty slots, item0 and item19
             * alike.
             */
            public static class ValueBean {
                /**
                 * Unlike in the other groups, the field type here does not change with the key;
                 * only the annotation string tells the slots apart.
                 */
                @SerializedName("0")
                public FirstValueBean item0;
                @SerializedName("1")
                public FirstValueBean item1;
                @SerializedName("2")
                public FirstValueBean item2;
                @SerializedName("3")
                public FirstValueBean item3;
                @SerializedName("4")
                public FirstValueBean item4;
                @SerializedName("5")
                public FirstValueBean item5;
                @SerializedName("6")
                public FirstValueBean item6;
                @SerializedName("7")
                public FirstValueBean item7;
                @SerializedName("8")
                public FirstValueBean item8;
                @SerializedName("9")
                public FirstValueBean item9;
                @SerializedName("10")
                public FirstValueBean item10;
                @SerializedName("11")
                public FirstValueBean item11;
                @SerializedName("12")
                public FirstValueBean item12;
                @SerializedName("13")
                public FirstValueBean item13;
                @SerializedName("14")
                public FirstValueBean item14;
                @SerializedName("15")
                public FirstValueBean item15;
                @SerializedName("16")
                public FirstValueBean item16;
                @SerializedName("17")
                public FirstValueBean item17;
                @SerializedName("18")
                public FirstValueBean item18;
                /**
                 * Highest key bound in Group0; "20" and any higher key are dropped.
                 */
                @SerializedName("19")
                public FirstValueBean item19;

                public static class Item19 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item18 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item17 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item16 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item15 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item14 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item13 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item12 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item11 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item10 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item9 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item8 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item7 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item6 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item5 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item4 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item3 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item2 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                public static class Item1 {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }

                /**
                 * The single slot type behind all twenty Group0 fields, with the same id, name and
                 * value shape and the same Gson rules as the per-slot classes of the other groups.
                 */
                public static class FirstValueBean {
                    /**
                     * id
                     */
                    public Object id;
                    /**
                     * name
                     */
                    public String name;
                    /**
                     * value
                     */
                    public String value;
                }
            }
        }
    }
}
