/*
 * Stand-in for the browser's Java plug-in (LiveConnect): the JSObject through which an applet
 * reaches the JavaScript of the page that holds it. JDK 17 has no getWindow(Applet); the
 * project compiles and runs with --limit-modules java.se so that this class is the one used.
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Um objeto JavaScript da página, visto do Java.
 */
public abstract class JSObject {

	/** As janelas das páginas, por applet, registradas pelo hospedeiro de páginas. */
	private static final Map<Applet, JSObject> janelas = new WeakHashMap<Applet, JSObject>();

	protected JSObject() {
	}

	public abstract Object call(String nomeDoMetodo, Object... argumentos) throws JSException;

	public abstract Object eval(String expressao) throws JSException;

	public abstract Object getMember(String nome) throws JSException;

	public abstract void setMember(String nome, Object valor) throws JSException;

	public abstract void removeMember(String nome) throws JSException;

	public abstract Object getSlot(int indice) throws JSException;

	public abstract void setSlot(int indice, Object valor) throws JSException;

	/**
	 * A janela da página que contém o applet; null para um applet que não está em página.
	 */
	public static JSObject getWindow(Applet applet) throws JSException {
		synchronized (janelas) {
			return janelas.get(applet);
		}
	}

	/**
	 * Chamado pelo hospedeiro de páginas ao pôr o applet na página.
	 */
	public static void registrarJanela(Applet applet, JSObject janela) {
		synchronized (janelas) {
			janelas.put(applet, janela);
		}
	}
}
