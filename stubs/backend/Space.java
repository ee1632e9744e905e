// Stand-in backend: the endpoints of the app's space screens (see BackendServer for the envelope and the store).
package backend;

class Space {
	static void register() {
	}
}
