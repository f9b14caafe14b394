// Stand-in for the cocos2d-android engine: a label keeps its text, font, size and colour, with no
// drawing.
package org.cocos2d.nodes;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    private String text;
    private String fontName;
    private float fontSize;
    private ccColor3B color = ccColor3B.ccWHITE;

    public static CCLabel makeLabel(String text, String fontName, float fontSize) {
        CCLabel label = new CCLabel();
        label.text = text;
        label.fontName = fontName;
        label.fontSize = fontSize;
        return label;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}
