package com.huantansheng.easyphotos.engine;

/**
 * Stand-in for EasyPhotos' image engine (com.huantansheng.easyphotos, not served): the app hands
 * one to the album. The stand-in's album is the system's picker, which draws its own thumbnails,
 * so the engine is asked for nothing.
 */
public interface ImageEngine {
}
