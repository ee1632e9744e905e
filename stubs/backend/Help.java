// Stand-in backend: the endpoints of the app's help screens (see BackendServer for the envelope and the store).
package backend;

class Help {
	static void register() {
	}
}
