// Stand-in for the Unity engine's player lifecycle callbacks: the Unity player calls these.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {
	void onUnityPlayerUnloaded();

	void onUnityPlayerQuitted();
}
