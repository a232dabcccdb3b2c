/*
 * A test window for AvaliadorJavascript: eval gives the same flag for every expression, true until
 * fixarComponenteExiste changes it, and every other member returns null or does nothing.
 */
package elvivel.jadix.interno.manipuladorDeInterface;

import netscape.javascript.JSObject;

/**
 * Janela nula: toda avaliação responde se o componente existe (de início, sim).
 */
public class JSObjectNulo extends JSObject {

	private boolean componenteExiste = true;

	public void fixarComponenteExiste(boolean existe) {
		componenteExiste = existe;
	}

	@Override
	public Object eval(String expressao) {
		// The expression is ignored, so the existence check and the method check in
		// ComandoJavascriptReal both read this one flag.
		return componenteExiste;
	}

	@Override
	public Object call(String nomeDoMetodo, Object... argumentos) {
		return null;
	}

	@Override
	public Object getMember(String nome) {
		return null;
	}

	@Override
	public void setMember(String nome, Object valor) {
	}

	@Override
	public void removeMember(String nome) {
	}

	@Override
	public Object getSlot(int indice) {
		return null;
	}

	@Override
	public void setSlot(int indice, Object valor) {
	}
}
