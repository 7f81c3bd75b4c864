/*
 * Consumes a user response for `ObveNiaPresenter`: when the response reports success, its user
 * data is saved through the presenter. Both kinds run identical code, and a failed response is
 * ignored with nothing logged or saved.
 */
package app.sync;

import io.reactivex.functions.Consumer;
import com.galvenor.fluentu.net.models.UserResponseModel;


public final class UserResponseConsumer implements Consumer {
    public final int kind;
    public final ObveNiaPresenter owner;

    public UserResponseConsumer(ObveNiaPresenter obveNiaPresenter, int i) {
        this.kind = i;
        this.owner = obveNiaPresenter;
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ObveNiaPresenter obveNiaPresenter = this.owner;
                UserResponseModel userResponseModel = (UserResponseModel) obj;
                // A response that is not successful ends here with no error handling, so callers
                // get no signal that the save was skipped.
                if (userResponseModel.isSuccess()) {
                    obveNiaPresenter.saveUserData(userResponseModel.getUserData());
                    break;
                }
                break;
            default:
                ObveNiaPresenter obveNiaPresenter2 = this.owner;
                UserResponseModel userResponseModel2 = (UserResponseModel) obj;
                if (userResponseModel2.isSuccess()) {
                    obveNiaPresenter2.saveUserData(userResponseModel2.getUserData());
                    break;
                }
                break;
        }
    }
}
