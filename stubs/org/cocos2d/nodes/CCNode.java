// Stand-in for the cocos2d-android engine: a scene-graph node that keeps its children and
// transform, with no drawing behind it.
package org.cocos2d.nodes;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
    private final List<CCNode> children = new ArrayList<>();
    private int zOrder;
    private int tag;
    private CGPoint position = CGPoint.ccp(0, 0);
    private CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
    private float scaleX = 1;
    private float scaleY = 1;
    private CGSize contentSize = CGSize.make(0, 0);
    private boolean updateScheduled;

    /** Adds the child behind every child of a higher z and in front of the others. */
    public void addChild(CCNode child, int z) {
        child.zOrder = z;
        int i = 0;
        while (i < children.size() && children.get(i).zOrder <= z)
            i++;
        children.add(i, child);
    }

    public List<CCNode> getChildren() {
        return children;
    }

    public void setPosition(float x, float y) {
        position = CGPoint.ccp(x, y);
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }

    public CGPoint getPosition() {
        return CGPoint.ccp(position.x, position.y);
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint = CGPoint.ccp(x, y);
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setScale(float scale) {
        scaleX = scaleY = scale;
    }

    public void setScaleX(float scale) {
        scaleX = scale;
    }

    public void setScaleY(float scale) {
        scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setContentSize(CGSize size) {
        contentSize = size;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    /** From now on the director calls update(float) once a frame while this node's scene runs. */
    public void scheduleUpdate() {
        updateScheduled = true;
    }

    public void update(float dt) {
    }

    void tick(float dt) {
        if (updateScheduled)
            update(dt);
        for (CCNode child : new ArrayList<>(children))
            child.tick(dt);
    }
}
