// Stand-in for firebase-ml-vision's FirebaseVisionText (served by no registry here): recognized
// text as blocks of lines of elements.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.List;

public class FirebaseVisionText {
    private final List<TextBlock> textBlocks;

    public FirebaseVisionText(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final List<Element> elements;
        private final Rect boundingBox;

        public Line(List<Element> elements, Rect boundingBox) {
            this.elements = elements;
            this.boundingBox = boundingBox;
        }

        public List<Element> getElements() {
            return elements;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    public static class Element {
        private final String text;

        public Element(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
