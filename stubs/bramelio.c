/* Stand-in for the payment plugin's native library libbramelio, which can't be had: empty. */
