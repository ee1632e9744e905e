package com.brarerio.android.colleague.model;

/**
 * One experience entry (work, project, training, ...): the same JSON record as a resume item.
 */
public class JingLiData extends MineResumeItem {
}
