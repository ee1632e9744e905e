// Stand-in backend: the endpoints of the app's main screens (see BackendServer for the envelope and the store).
package backend;

class Main {
	static void register() {
	}
}
