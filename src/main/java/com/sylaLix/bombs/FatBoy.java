/*
 * A plain Bomb with no overrides, built with the PROX type id.
 */
package com.sylaLix.bombs;

import com.sylaLix.screen.GameScreen;

public class FatBoy extends Bomb {


    public FatBoy(GameScreen gameRef){
        super(gameRef,PROX);
    }
}
