package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's LogoPosition (the SDK's own spelling of the names). */
public enum LogoPosition {
	logoPostionleftTop, logoPostionRightBottom
}
