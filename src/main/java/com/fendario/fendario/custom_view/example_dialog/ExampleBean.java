/*
 * Plain item for the tips dialogs: a drawable resource id and a caption.
 */
package com.fendario.fendario.custom_view.example_dialog;

public class ExampleBean {

    public int drawableId;

    public String text;

    public ExampleBean() {
    }

}
