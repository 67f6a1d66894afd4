// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served for the support library):
// an item that gives its own label to the picker's wheels.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
