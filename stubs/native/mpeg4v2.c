/* Stand-in for the vendor's MP4 library (libmpeg4v2): PlayerWrapper only needs it to load. */
int mpeg4v2_stub;
