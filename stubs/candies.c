/* Stand-in for the game's native library libcandies.so (the cocos2d-x game, not rebuilt here):
   CandiesLegend loads it at class load and calls nothing in it. */
void candies_stub(void) {}
