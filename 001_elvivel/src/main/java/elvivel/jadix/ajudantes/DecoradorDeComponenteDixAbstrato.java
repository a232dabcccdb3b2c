/*
 * Wraps another ComponenteDix and forwards each method shown here to it unchanged, so that a
 * concrete subclass only has to override the calls whose behaviour it wants to alter. Methods that
 * change the component call the wrapped object and then return the decorator itself rather than
 * whatever the wrapped call returned, so a chain of calls stays on the decorator and keeps passing
 * through any overrides. Getters return the wrapped component's value directly, with no caching,
 * so each read reflects the wrapped object's current state. The wrapped component is fixed at
 * construction and is the single piece of state.
 */
package elvivel.jadix.ajudantes;

import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.NotificavelPorDix;
import elvivel.jadix.tiposPrimitivos.Coordenadas;
import elvivel.pichador.desenho.Cor;

import java.awt.Dimension;
import java.util.List;

public abstract class DecoradorDeComponenteDixAbstrato implements ComponenteDix {

	/**
	 * Set once in the constructor and never replaced; the constructor does no null check, so a
	 * null here only surfaces when a forwarded call dereferences it.
	 */
	private final ComponenteDix componenteDix;

	public DecoradorDeComponenteDixAbstrato(ComponenteDix componenteDix) {
		this.componenteDix = componenteDix;
	}

	/**
	 * Lets subclasses reach the wrapped component directly, bypassing the decorator's own
	 * overrides, for example to delegate after adding behaviour of their own.
	 */
	protected ComponenteDix obterComponenteDix() {
		return this.componenteDix;
	}

	public ComponenteDix adicionarAoTexto(String texto) {
		this.componenteDix.adicionarAoTexto(texto);
		// Whatever the wrapped call returned is discarded; returning this keeps a chained call
		// such as fixarTexto(...).fixarCor(...) on the decorator instead of escaping to the
		// wrapped object.
		return this;
	}

	public ComponenteDix cadastrarTratadorDeEventos(NotificavelPorDix tratador) {
		this.componenteDix.cadastrarTratadorDeEventos(tratador);
		return this;
	}

	public ComponenteDix desabilitar() {
		this.componenteDix.desabilitar();
		return this;
	}
	
	public ComponenteDix fixarAltura(int altura) {
		this.componenteDix.fixarAltura(altura);
		return this;
	}

	public ComponenteDix fixarCoordenadas(Coordenadas coordenadas) {
		this.componenteDix.fixarCoordenadas(coordenadas);
		return this;
	}

	public ComponenteDix fixarCor(int vermelho, int verde, int azul) {
		this.componenteDix.fixarCor(vermelho, verde, azul);
		return this;
	}

	public ComponenteDix fixarCorDePreenchimento(int vermelho,
			int verde, int azul) {
		this.componenteDix.fixarCorDePreenchimento(vermelho, verde, azul);
		return this;
	}

	public ComponenteDix fixarDimensoes(Dimension dimensão) {
		this.componenteDix.fixarDimensoes(dimensão);
		return this;
	}

	public ComponenteDix fixarEsquerda(int esquerda) {
		this.componenteDix.fixarEsquerda(esquerda);
		return this;
	}

	public ComponenteDix ixvaZa() {
		this.componenteDix.ixvaZa();
		return this;
	}

	public ComponenteDix fixarLargura(int largura) {
		this.componenteDix.fixarLargura(largura);
		return this;
	}

	public ComponenteDix fixarLista(List<String> lista) {
		this.componenteDix.fixarLista(lista);
		return this;
	}

	public ComponenteDix fixarProfundidade(int profundidade) {
		this.componenteDix.fixarProfundidade(profundidade);
		return this;
	}

	public ComponenteDix fixarTexto(String texto) {
		this.componenteDix.fixarTexto(texto);
		return this;
	}

	public ComponenteDix fixarTopo(int topo) {
		this.componenteDix.fixarTopo(topo);
		return this;
	}

	public ComponenteDix fixarURI(String caminho) {
		this.componenteDix.fixarURI(caminho);
		return this;
	}

	public ComponenteDix fixarValorInteiro(int número) {
		this.componenteDix.fixarValorInteiro(número);
		return this;
	}

	public ComponenteDix fixarValorReal(double número) {
		this.componenteDix.fixarValorReal(número);
		return this;
	}

	public ComponenteDix habilitar() {
		this.componenteDix.habilitar();
		return this;
	}

	public int obterAltura() {
		// Getters neither cache nor transform, so a subclass that overrides a setter must also
		// override the matching getter if it wants reads to differ.
		return this.componenteDix.obterAltura();
	}

	public Coordenadas obterCoordenadas() {
		return this.componenteDix.obterCoordenadas();
	}

	public Cor obterCor() {
		return this.componenteDix.obterCor();
	}

	public Cor obterCorDePreenchimento() {
		return this.componenteDix.obterCorDePreenchimento();
	}

	public Dimension obterDimensoes() {
		return this.componenteDix.obterDimensoes();
	}

	public int obterEsquerda() {
		return this.componenteDix.obterEsquerda();
	}

	public int obterLargura() {
		return this.componenteDix.obterLargura();
	}

	public List<String> obterLista() {
		return this.componenteDix.obterLista();
	}

	public String obterNome() {
		return this.componenteDix.obterNome();
	}

	public int obterProfundidade() {
		return this.componenteDix.obterProfundidade();
	}

	public String obterTexto() {
		return this.componenteDix.obterTexto();
	}

	public int obterTopo() {
		return this.componenteDix.obterTopo();
	}

	public String obterURI() {
		return this.componenteDix.obterURI();
	}

	public int obterValorInteiro() {
		return this.componenteDix.obterValorInteiro();
	}

	public double obterValorReal() {
		return this.componenteDix.obterValorReal();
	}

	public ComponenteDix tornarInvisivel() {
		this.componenteDix.tornarInvisivel();
		return this;
	}

	public ComponenteDix tornarVisivel() {
		this.componenteDix.tornarVisivel();
		return this;
	}

	public ComponenteDix fixarLinhasEColunas(int númeroDeLinhas,
			int númeroDeColunas) {
		// Arguments are forwarded in the same order, rows first and then columns.
		this.componenteDix.fixarLinhasEColunas(númeroDeLinhas, númeroDeColunas);
		return this;
	}
}
