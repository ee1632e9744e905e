/*
 * Orders MineResumeItem entries by delegating to DialogUtil.compareResumeItemOrder; elements of
 * any other type fail the cast.
 */
package com.brarerio.android.colleague.util;

import com.brarerio.android.colleague.model.MineResumeItem;

import java.util.Comparator;

/**
 *
 * 简历条目的比较器
 *
 */
class ResumeItemComparator implements Comparator {
    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object object1, Object object2) {
        return compareResumeItems((MineResumeItem)object1,(MineResumeItem)object2);
    }
    public int compareResumeItems(MineResumeItem left,MineResumeItem right){
        return DialogUtil.compareResumeItemOrder(left,right);
    }
}
