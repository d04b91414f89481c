/*
 * Maps refresh directions to the integer codes 0, 1 and 2, and converts a stored integer back to
 * its constant.
 */
package com.veltelor.framework.widget.xrecyclerview.refresh;

public enum  SwipeRefreshLayoutDirection{
    TOP(0),BOTTOM(1),BOTH(2);
    private int mValue;
    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipeRefreshLayoutDirection getFromInt(int value){
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()){
            if (direction.mValue == value){
                return direction;
            }
        }
        // Unknown codes, such as 5, fall back to BOTH instead of failing.
        return BOTH;
    }
}
