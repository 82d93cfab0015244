// Stand-in for com.kbeanie.imagechooser.api.ChosenImage (image-chooser-library): the chosen file
// as the app reads it.
package com.kbeanie.imagechooser.api;

public class ChosenImage {

    private final String filePathOriginal;

    public ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
