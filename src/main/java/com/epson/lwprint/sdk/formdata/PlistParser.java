/*
 * Converts an XML property list from a stream into Java objects: dict becomes HashMap, array
 * ArrayList, string String, integer and real Float, data a Base64-decoded byte array, date a Time,
 * and true and false Boolean. parse skips to the plist element, steps onto its first child element
 * and hands it to parseRecursively, which dispatches on the tag name and calls parseDict and
 * parseArray back recursively. Every helper leaves the parser on the next start tag or at the end
 * of the document, and the depth checks in the container loops rely on that position. Exceptions
 * are printed to the stack trace and turn the affected value into null.
 */
package com.epson.lwprint.sdk.formdata;

import android.text.TextUtils;
import android.text.format.Time;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 【概要】
 * Plistを解析するためのクラスです。
 */
public class PlistParser {
    // XMLタグ
    private final static String TagArray = "array";
    /**
     * Element names of the plist format, compared with parser.getName() through TextUtils.equals,
     * which accepts null.
     */
    private final static String TagDict = "dict";
    private final static String TagKey = "key";
    private final static String TagInteger = "integer";
    private final static String TagReal = "real";
    private final static String TagString = "string";
    private final static String TagData = "data";
    private final static String TagDate = "date";
    private final static String TagTrue = "true";
    private final static String TagFalse = "false";
    private final static String TagPlist = "plist";

    /**
     * 現在のタグの内容を取得し、次のタグへ移動する。
     *
     * @param parser Plistから生成したXmlPullParser
     * @param expectTag 期待するタグ名
     * @return 読み取ったテキスト
     */
    private static String getText(XmlPullParser parser, String expectTag) {
        // Returns the text only when the parser is on a start tag with the expected name that
        // holds text followed directly by its end tag; otherwise it returns null.
        String text = null;

        try {
            int eventType = parser.getEventType();
            String tag = parser.getName();

            // 期待するタグ以外なら処理しない
            if (!TextUtils.equals(tag, expectTag) || eventType != XmlPullParser.START_TAG) {
                return null;
            }
            try {
                // テキストを持っているタグのみパース可能
                if (parser.next() != XmlPullParser.TEXT) {
                    moveToNextTag(parser);
                    return null;
                }
                text = parser.getText();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }

            // 次のタグへ移動
            int next = parser.next();
            moveToNextTag(parser);

            // Text followed by anything other than the closing tag is discarded, though the parser
            // has already moved on.
            if (!TextUtils.equals(tag, expectTag) || next != XmlPullParser.END_TAG) {
                return null;
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return text;
    }

    /**
     * parserを次のタグへ進める
     *
     * @param parser Plistから生成したXmlPullParser
     * @return 更新結果。更新成功ならtrue、失敗ならfalse。
     */
    private static boolean moveToNextTag(XmlPullParser parser) {
        int eventType = 0;
        try {
            eventType = parser.getEventType();
            // End tags are skipped along the way, so closing tags of nested containers are passed
            // over; if the parser is already on a start tag, it does not move.
            while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // false only when the end of the document was reached.
        return eventType == XmlPullParser.END_DOCUMENT ? false : true;
    }

    /**
     * plistからObjectを生成する
     *
     * @param xml       Plistのinputstream
     * @param autoClose xmlのinputstreamの自動クローズ
     * @return 構築したオブジェクト
     */
    public static Object parse(InputStream xml, boolean autoClose) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(xml, "UTF-8");

            // Non-tag events report a null name, so this loop steps until it reaches the plist
            // start tag.
            while (!TextUtils.equals(parser.getName(), TagPlist)) {
                parser.next();
            }
            // Steps off the plist start tag and onto the root value element.
            parser.next();
            moveToNextTag(parser);

            return parseRecursively(parser);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs on both success and failure, so the caller must not use the stream afterwards
            // when autoClose is true.
            if (autoClose) {
                try {
                    xml.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private static List<Object> parseArray(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        List<Object> list = new ArrayList<>();
        // Elements sit one level below the array tag; an empty array moves straight to a sibling
        // or shallower tag, so the depth check ends the loop with an empty list.
        int parentDepth = parser.getDepth();

        parser.next();
        // null is returned only when the document ends inside the array.
        if (!moveToNextTag(parser)) {
            // 次のタグに移動出来なければArrayはnull
            return null;
        }

        int depth = parser.getDepth(); // arrayの要素をパースするdepth
        // After the last element, the array's closing tag is skipped and the next start tag is at
        // the array's depth or shallower, which ends the loop.
        while (depth > parentDepth && depth == parser.getDepth()) { // depthが同じである限りarray
            Object value = parseRecursively(parser);
            if (value != null) {
                list.add(value);
            }
        }

        return list;
    }

    private static Map<String, Object> parseDict(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        Map<String, Object> map = new HashMap<>();
        int parentDepth = parser.getDepth();

        parser.next();
        if (!moveToNextTag(parser)) {
            // 次のタグに移動出来なければDictはnull
            return null;
        }

        int depth = parser.getDepth(); // dictの要素をパースするdepth
        while (depth > parentDepth && depth == parser.getDepth()) { // depthが同じである限りdict
            // Reads a key then its value; pairs with a null key or value are dropped, and a
            // repeated key keeps the later value.
            String key = getText(parser, TagKey);
            Object value = parseRecursively(parser);
            if (key != null && value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    private static Object parseRecursively(XmlPullParser parser) {
        try {
            // Every caller must leave the parser on a start tag; any other event gives null.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                return null;
            }

            Object element = null;
            String tag = parser.getName();

            if (TextUtils.equals(tag, TagDict)) {
                element = parseDict(parser);
            } else if (TextUtils.equals(tag, TagArray)) {
                element = parseArray(parser);
            } else {
                String text = getText(parser, tag);
                if (TextUtils.equals(tag, TagString)) {
                    element = text;
                } else if (TextUtils.equals(tag, TagInteger)) {
                    // integerもfloatとして扱う
                    element = Float.parseFloat(text);
                } else if (TextUtils.equals(tag, TagReal)) {
                    element = Float.parseFloat(text);
                } else if (TextUtils.equals(tag, TagData)) {
                    // dataはBase64でデコードする
                    element = Base64.decode(text, Base64.DEFAULT);
                } else if (TextUtils.equals(tag, TagDate)) {
                    // ISO-8601形式の文字列yyyy-MM-ddThh:mm:ssZをtime形式にパースする
                    Time date = new Time();
                    // Removing '-' and ':' produces the compact form that Time.parse accepts.
                    date.parse(text.replaceAll("[:-]", ""));
                    element = date;
                } else if (TextUtils.equals(tag, TagTrue) || TextUtils.equals(tag, TagFalse)) {
                    // The value comes from the tag name itself, since these tags hold no text.
                    element = Boolean.parseBoolean(tag);
                }
            }

            // Moves to the next start tag; after a container this does nothing, because the
            // container parsing already stopped there.
            moveToNextTag(parser);

            return element;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
