/*
 * Compares JingLiData entries by handing them to DialogUtil's ascending or descending comparison,
 * chosen once by the constructor's flag.
 */
package com.brarerio.android.colleague.util;

import com.brarerio.android.colleague.model.JingLiData;

import java.util.Comparator;

/**
 *
 * 经历条目的比较器
 *
 */
class JingLiComparator implements Comparator {
    private final boolean ascending;

    JingLiComparator(boolean ascending){
        this.ascending=ascending;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object object1, Object object2) {
        // Elements other than JingLiData make this cast throw ClassCastException.
        return compareJingLi((JingLiData)object1,(JingLiData)object2);
    }

    public int compareJingLi(JingLiData left,JingLiData right){
        if(ascending){
            return DialogUtil.compareJingLiAscending(left,right);
        }else{
            return DialogUtil.compareJingLiDescending(left,right);
        }
    }
}
