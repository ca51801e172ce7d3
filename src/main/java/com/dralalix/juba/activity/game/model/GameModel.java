/*
 * Model half of the game contract, whose gameModel returns no request body.
 */
package com.dralalix.juba.activity.game.model;

import com.dralalix.juba.activity.game.contact.GameContact;
import com.dralalix.juba.net.PostBody;

public class GameModel implements GameContact.Model {

    @Override
    public PostBody gameModel() {
        return null;
    }
}
