// Stand-in backend: the endpoints of the app's interaction screens (see BackendServer for the envelope and the store).
package backend;

class Interaction {
	static void register() {
	}
}
