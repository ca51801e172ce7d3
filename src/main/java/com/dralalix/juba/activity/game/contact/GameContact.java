/*
 * Contract for the game screen: the presenter's getGame fetches the games, the View receives them
 * through success, and errors are reported through BaseView's showErrorWithStatus.
 */
package com.dralalix.juba.activity.game.contact;

import com.dralalix.juba.base.BaseModel;
import com.dralalix.juba.base.BasePresenter;
import com.dralalix.juba.base.BaseView;
import com.dralalix.juba.bean.Game;
import com.dralalix.juba.net.PostBody;

public interface GameContact {

    interface View extends BaseView {

        void success(Game game);

    }

    interface Model extends BaseModel {

        PostBody gameModel();

    }

    abstract class AbstractGamePresenter extends BasePresenter<View, Model> {

        public abstract void getGame();
    }
}
