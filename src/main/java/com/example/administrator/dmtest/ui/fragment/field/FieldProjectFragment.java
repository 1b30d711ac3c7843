package com.example.administrator.dmtest.ui.fragment.field;

/**
 * Former home of the field-project list, now HomeProjectActivity, which still takes its TAG from
 * this class's name.
 */
public class FieldProjectFragment {
}
