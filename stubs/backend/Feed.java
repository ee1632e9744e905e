// Stand-in backend: the endpoints of the app's feed screens (see BackendServer for the envelope and the store).
package backend;

class Feed {
	static void register() {
	}
}
