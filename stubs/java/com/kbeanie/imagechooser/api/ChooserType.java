// Stand-in for com.kbeanie.imagechooser.api.ChooserType (image-chooser-library): the two request
// kinds the app uses, which are also the request codes of the started intents.
package com.kbeanie.imagechooser.api;

public class ChooserType {
    public static final int REQUEST_PICK_PICTURE = 291;
    public static final int REQUEST_CAPTURE_PICTURE = 294;
}
