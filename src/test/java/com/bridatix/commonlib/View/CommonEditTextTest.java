/*
 * Robolectric tests that type into CommonEditText one character at a time and check the grouped
 * ID-card text and cursor, plus that the normal type leaves the text and its spaces unchanged.
 */
package com.bridatix.commonlib.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The grouping text field: typing, deleting and replacing inside the groups, and its length cap. */
@RunWith(RobolectricTestRunner.class)
public class CommonEditTextTest {

    /** A field of the type with the characters typed one by one. */
    private static CommonEditText typed(int type, String chars) {
        CommonEditText field = new CommonEditText(RuntimeEnvironment.getApplication());
        field.setmContentType(type);
        for (char c : chars.toCharArray()) {
            field.append(String.valueOf(c));
        }
        return field;
    }

    @Test
    public void editsOfSeveralCharactersKeepTheCursorAtTheEdit() {
        CommonEditText idCard = typed(CommonEditText.TYPE_ID_CARD, "110101199003071234");
        assertEquals("110 101 1990 0307 1234", idCard.getText().toString());
        // Removing "110" leaves the digits 101199003071234; replacing the first three characters
        // with "9" then leaves 9199003071234, regrouped as 3, 3, 4 and 3 digits with the cursor
        // just after the 9.
        idCard.getText().delete(0, 3);
        assertEquals(0, idCard.getSelectionStart());
        idCard.getText().replace(0, 3, "9");
        assertEquals(1, idCard.getSelectionStart());
        assertEquals("919 900 3071 234", idCard.getText().toString());
    }

    @Test
    public void aNormalTextKeepsItsLengthAndSpaces() {
        CommonEditText normal = typed(CommonEditText.TYPE_NORMAL, "");
        normal.setText("安全生产培训第一期 学员名单与课程安排说明 请于周五前完成");
        // All 29 characters, spaces included, are kept, so this type has no cap shorter than that.
        assertEquals(29, normal.getText().length());
        normal.setText("ab cd");
        normal.getText().insert(0, "x");
        assertEquals("xab cd", normal.getText().toString());
    }
}
