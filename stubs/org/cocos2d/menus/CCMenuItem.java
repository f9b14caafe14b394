// Stand-in for the cocos2d-android engine: a menu item calls its target's public method named by
// the selector, with the item as sender, when it is activated (what a tap does).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

import java.lang.reflect.InvocationTargetException;

public class CCMenuItem extends CCNode {
    private Object target;
    private String selector;

    protected CCMenuItem(Object target, String selector) {
        this.target = target;
        this.selector = selector;
    }

    public void activate() {
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no public method " + selector + "(Object)", e);
        }
    }
}
