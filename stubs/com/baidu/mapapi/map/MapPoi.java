// Stand-in for the Baidu map SDK's point of interest (com.baidu.mapapi.map.MapPoi). No map is
// drawn here, so no point of interest is ever tapped; the type is only named by the click listener.
package com.baidu.mapapi.map;

public final class MapPoi {
}
