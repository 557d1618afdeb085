package com.telnelor.common.fragment;

/**
 * A tabs view fragment
 */
public abstract class TabFragment extends TFragment {

}
