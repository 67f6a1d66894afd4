package train.sr.android.mvvm.mine.viewmodel;

import android.app.Application;

import com.lorvinix.base.viewmodel.AbsViewModel;

/**
 * View model bound to QuestionnaireRepository that declares only a constructor passing the
 * application to its base.
 */
public class QuestionnaireViewModel extends AbsViewModel<QuestionnaireRepository> {
    public QuestionnaireViewModel(Application application) {
        super(application);
    }
}
