package com.example.administrator.dmtest.ui.fragment.field;

/**
 * Former field-project list; HomeProjectActivity still takes its TAG from this name.
 */
public class FieldProjectFragment {
}
