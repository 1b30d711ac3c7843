// Stand-in for the Android-PickerView library, written from the app's calls.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
