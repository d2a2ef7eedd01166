/* Stand-in for the game's native library (not rebuilt here): loaded, never called. */
void candies_stub(void) {}
