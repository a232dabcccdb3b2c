/*
 * Interface for one component on a page. Each fixar… setter returns a ComponenteDix, so calls can
 * be chained, and most are paired with an obter… getter for size, position, colours, text, list,
 * depth, URI and numeric values. Colours are set from three integer channels but read back as a
 * Cor. Events reach client code through the NotificavelPorDix handler passed to
 * cadastrarTratadorDeEventos.
 */
package elvivel.jadix.fachada;

import elvivel.jadix.tiposPrimitivos.Coordenadas;
import elvivel.pichador.desenho.Cor;

import java.awt.Dimension;
import java.util.List;

public interface ComponenteDix {

    public ComponenteDix fixarAltura(int altura);

    public int obterAltura();

    public ComponenteDix fixarLargura(int largura);

    public int obterLargura();

    public ComponenteDix fixarEsquerda(int esquerda);

    public int obterEsquerda();

    public ComponenteDix fixarTopo(int topo);

    public int obterTopo();

    /**
     * Takes a single Dimension, and fixarCoordenadas a single Coordenadas. The interface does not
     * define how these relate to the separate width, height, left and top setters.
     */
    public ComponenteDix fixarDimensoes(Dimension dim);

    public Dimension obterDimensoes();

    public ComponenteDix fixarCoordenadas(Coordenadas coord);

    public Coordenadas obterCoordenadas();

    public String obterNome();

    /**
     * Takes red, green and blue as separate ints. No range is fixed by this signature.
     */
    public ComponenteDix fixarCor(int vermelho, int verde, int azul);

    public Cor obterCor();

    public ComponenteDix fixarCorDePreenchimento(int vermelho, int verde, int azul);

    public Cor obterCorDePreenchimento();

    public ComponenteDix fixarTexto(String texto);

    public String obterTexto();

    public ComponenteDix adicionarAoTexto(String texto);

    public ComponenteDix fixarLista(List<String> lista);

    public List<String> obterLista();

    /**
     * The enable/disable and visible/invisible methods take no arguments and also return
     * ComponenteDix for chaining.
     */
    public ComponenteDix desabilitar();

    public ComponenteDix habilitar();

    public ComponenteDix tornarVisivel();

    public ComponenteDix tornarInvisivel();

    public ComponenteDix ixvaZa();

    public ComponenteDix fixarProfundidade(int profundidade);

    public int obterProfundidade();

    public ComponenteDix fixarURI(String uri);

    public String obterURI();
    
    /**
     * The handler's seDito overloads receive this component's events. Extending
     * TratadorDixAbstrato lets a handler override only some of them.
     */
    public ComponenteDix cadastrarTratadorDeEventos(NotificavelPorDix tratador);

    public ComponenteDix fixarValorInteiro(int numero);

    public int obterValorInteiro();

    public ComponenteDix fixarValorReal(double numero);

    public double obterValorReal();

	/**
	 * Takes rows first, then columns, in one chained call.
	 */
	public ComponenteDix fixarLinhasEColunas(int linhas, int colunas);
}
