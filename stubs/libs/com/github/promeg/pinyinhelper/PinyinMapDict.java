// Stand-in for the TinyPinyin library, written from the app's calls.
package com.github.promeg.pinyinhelper;

public abstract class PinyinMapDict {
}
