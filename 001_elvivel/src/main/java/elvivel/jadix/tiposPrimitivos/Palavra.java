/*
 * Abstract base for interpreter values: text, symbol, number, list and generic type. Static
 * factories pick the concrete subclass. The type checks default to false and each subclass
 * overrides the one that applies to it. The three conversions are left to the subclasses, and the
 * shown subclasses throw ExcecaoJadixConversaoNaoPossivel when a conversion makes no sense.
 */
package elvivel.jadix.tiposPrimitivos;

import java.util.List;

public abstract class Palavra {

	public static Palavra criarTexto(String texto) {
		// Text and symbols share PalavraTextual and differ only in the boolean flag, which is
		// false here and true in criarSimbolo.
		return new PalavraTextual(texto, false);
	}

	public static Palavra criarNumero(double numero) {
		return new Numero(numero);
	}

	public static Palavra criarLista(List<Palavra> lista) {
		return new Lista(lista);
	}

	public static Palavra criarSimbolo(String simbolo) {
		return new PalavraTextual(simbolo, true);
	}

	public static Palavra criarTipoGenericoTexto() {
		return new TipoGenerico(TipoGenerico.Tipos.Texto);
	}

	public static Palavra criarTipoGenericoNumero() {
		return new TipoGenerico(TipoGenerico.Tipos.Numero);
	}

	public static Palavra criarTipoGenericoLista() {
		return new TipoGenerico(TipoGenerico.Tipos.Lista);
	}

	/**
	 * Each of these defaults to false so that a subclass only overrides the check that matches its
	 * own kind.
	 */
	public boolean éTexto() {
		return false;
	}

	public boolean éNumero() {
		return false;
	}

	public boolean éLista() {
		return false;
	}

	public boolean éSimbolo() {
		return false;
	}

	public boolean éTipoGenerico() {
		return false;
	}
	
	public abstract double comoNumero();

	public abstract String comoTexto();

	public abstract List<Palavra> comoLista();
}
