/*
 * Repository over ApiService that declares no members of its own.
 */
package train.sr.android.mvvm.mine.viewmodel;

import com.lorvinix.base.viewmodel.AbsRepository;

import train.sr.android.http.ApiService;

public class QuestionnaireDetailRepository extends AbsRepository<ApiService> {
}
