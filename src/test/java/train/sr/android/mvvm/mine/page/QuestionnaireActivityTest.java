/*
 * Exercises the questionnaire list, which these tests build without logging in. It shows five
 * rows, opens the detail screen on a tap, and in edit mode turns taps into checks. Row taps go
 * through the message tests' tap, reaching the clickable parent of a row's title, while checked
 * reads a row's CheckBox. The last test compares drawable constant states, because each row shows
 * its check-all state through the status view's background.
 */
package train.sr.android.mvvm.mine.page;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import train.sr.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static train.sr.android.mvvm.mine.page.MyMessageActivityTest.tap;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.follow;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.row;
import static train.sr.android.mvvm.topic.page.SimulationActivityTest.titleBar;

/** My questionnaires: the placeholder list, its edit mode and the (empty) questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    private static boolean checked(RecyclerView rv, int position) {
        // Reads the CheckBox in a freshly laid-out row at that position.
        return ((CheckBox) row(rv, position).findViewById(R.id.item_check)).isChecked();
    }

    @Test
    public void aQuestionnaireOpensFromTheList() {
        QuestionnaireActivity list = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        assertEquals("我的问卷", titleBar(list).getTitleView().getText().toString());
        RecyclerView rv = list.findViewById(R.id.srv_message);
        // These five rows bound the loops in the other tests.
        assertEquals(5, rv.getAdapter().getItemCount());
        tap(rv, 0, R.id.tv_title);
        QuestionnaireDetailActivity detail = follow(list, QuestionnaireDetailActivity.class);
        assertEquals("问卷调查", titleBar(detail).getTitleView().getText().toString());
    }

    @Test
    public void editModeChecksRowsInsteadOfOpeningThem() {
        QuestionnaireActivity list = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.srv_message);
        titleBar(list).getRightView().performClick();
        assertEquals("取消", titleBar(list).getRightTitle().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ln_next).getVisibility());
        tap(rv, 1, R.id.tv_title);
        assertTrue(checked(rv, 1));
        // No activity was started: in edit mode the tap toggled the check instead.
        assertNull(shadowOf(list).getNextStartedActivity());
        list.findViewById(R.id.btn_check_all).performClick();
        for (int n = 0; n < 5; n++) assertTrue(checked(rv, n));
        titleBar(list).getRightView().performClick();
        assertEquals("编辑", titleBar(list).getRightTitle().toString());
        // Outside edit mode the row's status view is hidden.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_status).getVisibility());
        // Leaving edit mode drops the checks: the next edit starts with none.
        titleBar(list).getRightView().performClick();
        for (int n = 0; n < 5; n++) assertTrue(!checked(rv, n));
    }

    /** 全选 in edit mode marks every row, also one that first comes into view afterwards. */
    @Test
    public void checkAllMarksEveryRow() {
        QuestionnaireActivity list = Robolectric.buildActivity(QuestionnaireActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.srv_message);
        titleBar(list).getRightView().performClick();
        // The looper is idled after each click so any work the click queued runs before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drawables loaded from one resource share a ConstantState, so assertSame shows each row's
        // background came from message_check.
        Drawable.ConstantState marked = list.getResources().getDrawable(R.mipmap.message_check).getConstantState();
        for (int n = 0; n < 5; n++) assertSame(marked, row(rv, n).findViewById(R.id.tv_status).getBackground().getConstantState());
    }
}
