/*
 * The type and the id are fixed by the constructors, while offline and withoutRFR are changed
 * afterwards; both of those start false.
 */
package com.galvenor.fluentu.utils.game.plan.sesion;

/**
 * What a learn session is built from: the kind of game (GameModeType) and the id of the content,
 * flashcard or course it runs on (0 for my-vocab and ready-for-review sessions).
 */
public class GameMode {

    @GameModeType
    private int gameModeType;
    private long id;
    private boolean offline;
    /**
     * Set when the session must not add ready-for-review items.
     */
    public boolean withoutRFR;

    public GameMode(@GameModeType int gameModeType) {
        this(gameModeType, 0L);
    }

    public GameMode(@GameModeType int gameModeType, long id) {
        this.gameModeType = gameModeType;
        this.id = id;
    }

    @GameModeType
    public int getGameModeType() {
        return gameModeType;
    }

    public long getId() {
        return id;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * The only flag with a setter; withoutRFR is a public field that is written directly.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
