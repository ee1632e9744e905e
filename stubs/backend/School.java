// Stand-in backend: the endpoints of the app's school screens (see BackendServer for the envelope and the store).
package backend;

class School {
	static void register() {
	}
}
