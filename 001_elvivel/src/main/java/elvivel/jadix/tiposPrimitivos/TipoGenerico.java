/*
 * Represents a type name rather than a value: a Palavra holding one of three kinds, which converts
 * to text as its lowercase Portuguese name and throws ExcecaoJadixConversaoNaoPossivel when read
 * as a number or list. Two instances are equal exactly when their kinds match.
 */
package elvivel.jadix.tiposPrimitivos;

import elvivel.jadix.excecoes.ExcecaoJadixConversaoNaoPossivel;

import java.util.List;

public class TipoGenerico extends Palavra {

    private final Tipos tipo;

    public TipoGenerico(Tipos tipo) {
        this.tipo = tipo;
    }

    public static enum Tipos {
        Texto,
        Numero,
        Lista
    }

    @Override
    public boolean éTipoGenerico() {
        return true;
    }

    @Override
    public double comoNumero() {
        throw new ExcecaoJadixConversaoNaoPossivel("Não é possível converter tipos genéricos em número.");
    }

    @Override
    public String comoTexto() {
        // These names are the same strings ConstrutorDeListas compares symbols against; for
        // example, Tipos.Numero yields "número" with the accent.
        switch (tipo) {
            case Lista: return "lista";
            case Numero: return "número";
            case Texto: return "texto";
            default: assert false: "Tipo não conhecido";
        }

        return null;
    }

    @Override
    public List<Palavra> comoLista() {
        throw new ExcecaoJadixConversaoNaoPossivel("Não é possível converter tipo genérico em lista.");
    }

    @Override
    public boolean equals(Object obj) {
        boolean sãoIguais = false;

        // A null or non-TipoGenerico argument fails instanceof, so the result stays false.
        if (obj instanceof TipoGenerico) {
            sãoIguais = tipo.equals(((TipoGenerico) obj).tipo);
        }

        return sãoIguais;
    }

    @Override
    public String toString() {
        return comoTexto();
    }
}
