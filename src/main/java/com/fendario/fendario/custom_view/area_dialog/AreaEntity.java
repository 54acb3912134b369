/*
 * Holds a district lookup response: string status fields plus a district tree two levels deep,
 * each node with an adcode, name, center and level.
 */
package com.fendario.fendario.custom_view.area_dialog;

import java.util.List;

public class AreaEntity {

    public  String status;
    public  String info;
    public  String infocode;
    public  String count;
    public  List<DistrictsBeanX> districts;


    public static class DistrictsBeanX{
        public String adcode;
        public String name;
        public String center;
        public String level;
        public List<DistrictsBean> districts;

        public static class DistrictsBean{
            public String adcode;
            public String name;
            public String center;
            public String level;
        }

    }
    public static class SuggestionBean{

    }
}
