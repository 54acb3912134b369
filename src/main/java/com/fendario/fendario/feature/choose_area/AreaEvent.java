/*
 * Event posted on the default EventBus carrying the chosen city's name.
 */
package com.fendario.fendario.feature.choose_area;

public class AreaEvent {
    public String areaName;

    public AreaEvent(String areaName) {
        this.areaName = areaName;
    }
}
